/*
 * Configures a local-file logger for editor work with the request id, the path
 * cacheDir/editor/requestId, the module name and a fixed version string. If the factory gives no
 * logger, the constructor returns at once and leaves logger and logPath null.
 */
package app.logging;

import android.content.Context;

import java.io.File;

public class EditorLogger extends LogBase {

    public EditorLogger(Context context, String requestId) {
        logger = LogFactory.createLogger(context);
        if (logger == null) return;

        logger.n(requestId);
        logPath = new StringBuilder()
                .append(context.getCacheDir())
                .append(File.separator)
                .append("editor")
                .append(File.separator)
                .append(requestId)
                .toString();
        logger.i(logPath);
        logger.m("editor");
        logger.l("3.14.0");
    }

}
