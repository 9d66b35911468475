// Stand-in for Google Mobile Ads: the main-thread handler.
package j.u.b.d.h.a;

import android.os.Handler;
import android.os.Looper;

public final class sj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
