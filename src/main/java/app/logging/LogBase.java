/*
 * Shared base for the module loggers, holding the logger and its path. Size queries return 0 and
 * flush does nothing when no logger was created.
 */
package app.logging;

import com.alivc.conan.log.AlivcLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogBase {

    /**
     * A single static single-thread executor serves every instance, so flushes from all loggers
     * run one at a time in submission order.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public String logPath;

    public AlivcLog logger;

    public long getLogSize() {
        if (logger == null) return 0;

        return logger.f();
    }

    public void flush() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (logger != null)
                    logger.o(logPath, "");
            }
        });
    }
}
