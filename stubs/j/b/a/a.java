// Stand-in for the AdColony SDK: b() keeps the app options of a context's app; once AdColony is
// configured (app.media.util.s_2), a banner or an interstitial asked of a zone is "filled" at once.
package j.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.media.util.s_2;

public final class a {
    public static i_2 options;

    public static void b(Context context, i_2 appOptions) {
        options = appOptions.c(context);
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        if (!s_2.E()) {
            return false;
        }
        Context context = s_2.l().context;
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFilled(new AdColonyAdView(context, zoneId, size)));
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (!s_2.E()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFilled(new AdColonyInterstitial(zoneId)));
        return true;
    }
}
