// Stand-in for the Aliyun VOD SDK: DeviceUtils (whether the device is a tablet, from its screen layout size).
package com.aliyun.vod.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils {
    public static boolean isTabletDevice(Context context) {
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
