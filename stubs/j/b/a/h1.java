// Stand-in for the AdColony SDK: its background executor (a_4) and h(), which runs a task on it.
package j.b.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class h1 {
    public static final ExecutorService a_4 = Executors.newSingleThreadExecutor();

    public static void h(Runnable task) {
        a_4.execute(task);
    }
}
