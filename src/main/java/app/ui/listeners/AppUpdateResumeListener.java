/*
 * Passes the received object, cast to j.u.b.f.a.a.a, to the activity's appUpdateManager.e with
 * argument 1 whenever its o() returns 3.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;

import java.util.Objects;

public final class AppUpdateResumeListener implements j.u.b.f.a.i.c {
    public final MainActivity activity;

    public AppUpdateResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        j.u.b.f.a.a.a appUpdateInfo = (j.u.b.f.a.a.a) obj;
        Objects.requireNonNull(activity);
        if (appUpdateInfo.o() == 3) {
            try {
                // Any exception from e is swallowed here, so nothing reaches the caller.
                activity.appUpdateManager.e(appUpdateInfo, 1, activity, 60613);
            } catch (Exception e) {
            }
        }
    }
}
