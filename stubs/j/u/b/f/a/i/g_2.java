// Stand-in for Play Core's task listener registration (Play Core is not served): runs the listener on its executor.
package j.u.b.f.a.i;

import java.util.concurrent.Executor;

public class g_2<T> {
    public final Executor executor;
    public final c listener;

    public g_2(Executor executor, c listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(T result) {
        executor.execute(() -> listener.a(result));
    }
}
