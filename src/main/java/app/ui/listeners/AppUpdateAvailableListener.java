/*
 * Passes the received object, cast to j.u.b.f.a.a.a, to the activity's appUpdateManager.e with
 * argument 0, but only when its o() returns 2 and its j(c.c(0)) is non-null.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;

import java.util.Objects;

public final class AppUpdateAvailableListener implements j.u.b.f.a.i.c {
    public final MainActivity activity;

    public AppUpdateAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        j.u.b.f.a.a.a appUpdateInfo = (j.u.b.f.a.a.a) obj;
        Objects.requireNonNull(activity);
        if (appUpdateInfo.o() == 2 && appUpdateInfo.j(j.u.b.f.a.a.c.c(0)) != null) {
            try {
                // Any exception thrown by e is caught and dropped, so the callback always returns
                // normally.
                activity.appUpdateManager.e(appUpdateInfo, 0, activity, 60613);
            } catch (Exception e) {
            }
        }
    }
}
