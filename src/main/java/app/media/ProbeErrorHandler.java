/*
 * Uncaught-exception handler that logs the exception message, prefixed with parse File failed,
 * under the probe input's timestamp.
 */
package app.media;

import app.media.util.AppUtils;

public class ProbeErrorHandler implements Thread.UncaughtExceptionHandler {
    public final ProbeInput owner;

    public ProbeErrorHandler(ProbeInput probeInput) {
        owner = probeInput;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A throwable with no message yields the text null after the prefix.
        AppUtils.logError(owner.timestamp, "AliYunLog", new StringBuilder(
                "parse File failed, msg is ").append(e.getMessage()).toString());
    }

}
