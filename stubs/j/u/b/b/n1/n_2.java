// Stand-in for Google Mobile Ads: its precondition checks and error log.
package j.u.b.b.n1;

import android.util.Log;

public final class n_2 {
    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void n(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void w1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
