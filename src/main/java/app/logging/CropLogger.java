/*
 * Configures a local-file logger for crop work with the request id, the module name and a fixed
 * version. The log path is cacheDir/crop/requestId, so cache dir /c and request r1 give
 * /c/crop/r1. Without a logger the constructor stops early and logPath stays null.
 */
package app.logging;

import android.content.Context;

import java.io.File;

public class CropLogger extends LogBase {
    public CropLogger(Context context, String requestId) {
        logger = LogFactory.createLogger(context);
        if (logger == null) return;

        logger.n(requestId);
        logPath = new StringBuilder()
                .append(context.getCacheDir())
                .append(File.separator)
                .append("crop")
                .append(File.separator)
                .append(requestId)
                .toString();
        logger.i(logPath);
        logger.m("crop");
        logger.l("3.14.0");
    }

}
