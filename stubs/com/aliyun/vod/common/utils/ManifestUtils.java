// Stand-in for the Aliyun VOD SDK: ManifestUtils (the app's label).
package com.aliyun.vod.common.utils;

import android.content.Context;

public final class ManifestUtils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
