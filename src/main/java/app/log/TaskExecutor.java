/*
 * Holds one shared cached thread pool, created once when the class loads.
 */
package app.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static ExecutorService executor;

    static {
        executor = Executors.newCachedThreadPool();
    }
}
