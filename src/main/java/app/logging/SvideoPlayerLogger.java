/*
 * Configures a local-file logger for svideo_player work with the request id, the module name and a
 * fixed version. The log path is cacheDir/svideo_player/requestId. If the factory returns null,
 * construction stops early and both logger and logPath stay null.
 */
package app.logging;

import android.content.Context;

import java.io.File;

public class SvideoPlayerLogger extends LogBase {
    public SvideoPlayerLogger(Context context, String requestId) {
        logger = LogFactory.createLogger(context);
        if (logger == null) return;

        logger.n(requestId);
        logPath = new StringBuilder()
                .append(context.getCacheDir())
                .append(File.separator)
                .append("svideo_player")
                .append(File.separator)
                .append(requestId)
                .toString();
        logger.i(logPath);
        logger.m("svideo_player");
        logger.l("3.14.0");
    }

}
