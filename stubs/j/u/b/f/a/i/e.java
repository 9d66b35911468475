// Stand-in for Play Core's TaskExecutors (Play Core is not served).
package j.u.b.f.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    /** MAIN_THREAD */
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
