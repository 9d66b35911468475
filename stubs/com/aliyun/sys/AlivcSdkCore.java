// Stand-in for the Aliyun video SDK: AlivcSdkCore (registration and log level).
package com.aliyun.sys;

import android.content.Context;

public final class AlivcSdkCore {
    public enum b { AlivcLogVerbose, AlivcLogDebug, AlivcLogInfo, AlivcLogWarn, AlivcLogError, AlivcLogNone }

    public static b logLevel = b.AlivcLogWarn;

    public static void register(Context context) {
    }

    public static void setLogLevel(b level) {
        logLevel = level;
    }
}
