// Stand-in for Google Mobile Ads: a loaded app-open ad: showing it opens and closes a blank ad at once.
package j.u.b.d.h.a;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class uf2 extends j.u.b.d.a.u.a {
    public final Presenter a = new Presenter();
    public final Callbacks b = new Callbacks();

    public static final class Callbacks {
        public FullScreenContentCallback a;
    }

    public static final class Presenter {
        public void i2(j.u.b.d.f.b<Activity> activity, Callbacks callbacks) {
            if (callbacks.a != null) {
                callbacks.a.onAdShowedFullScreenContent();
                callbacks.a.onAdDismissedFullScreenContent();
            }
        }
    }
}
