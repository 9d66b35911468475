/*
 * Creates the debug-level local-file logger that each module logger then configures further. CPU
 * usage is refreshed from the context before the logger is built.
 */
package app.logging;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.aliyun.sys.AlivcSdkCore;

import conan.sdk.CpuMonitor;
import conan.sdk.LogBusiness;
import conan.sdk.log.LogConfig;
import conan.sdk.log.LogLevel;
import conan.sdk.log.LogMode;

public class LogFactory {

    /**
     * 创建本地文件日志，context为空或调试日志关闭时返回null
     */
    public static AlivcLog createLogger(Context context) {
        if (context == null || AlivcSdkCore.getDebugLoggerLevel() == AlivcSdkCore.a.AlivcDLClose)
            return null;

        // This runs only after the null and disabled checks, so no CPU sampling happens when debug
        // logging is closed.
        CpuMonitor.updateCpuUsage(context);

        LogConfig config = new LogConfig();
        config.tracker = LogBusiness.AlivcConanBusinessSvideo;
        AlivcLog logger = new AlivcLog(config);
        logger.j(LogLevel.AlivcLogLevelDebug);
        logger.h(true);
        logger.k(LogMode.AlivcLogModeLocalFile);
        return logger;
    }
}
