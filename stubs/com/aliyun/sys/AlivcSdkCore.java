// Stand-in for the Aliyun video SDK: AlivcSdkCore (registration, log level and debug log level).
package com.aliyun.sys;

import android.content.Context;

public final class AlivcSdkCore {
    public enum b { AlivcLogVerbose, AlivcLogDebug, AlivcLogInfo, AlivcLogWarn, AlivcLogError, AlivcLogNone }

    public static b logLevel = b.AlivcLogWarn;

    /** Debug logging: closed, normal (warnings and errors) or all. */
    public enum a {
        AlivcDLClose(0), AlivcDLNormal(1), AlivcDLAll(2);

        private final int value;

        a(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static a debugLoggerLevel = a.AlivcDLNormal;

    public static a getDebugLoggerLevel() {
        return debugLoggerLevel;
    }

    public static void register(Context context) {
    }

    public static void setLogLevel(b level) {
        logLevel = level;
    }
}
