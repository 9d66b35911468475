// Stand-in for the Aliyun short-video SDK: StorageUtils (the app's files and cache folders).
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
