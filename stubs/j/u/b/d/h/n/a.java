// Stand-in for Play Billing's log helper (minified j.u.b.d.h.n.a): a = verbose, b = warning, to android.util.Log.
package j.u.b.d.h.n;

import android.util.Log;

public final class a {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
