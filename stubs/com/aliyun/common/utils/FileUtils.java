// Stand-in for the Aliyun short-video SDK: FileUtils (delete a file, delete a folder with its contents).
package com.aliyun.common.utils;

import java.io.File;

import app.media.util.AppUtils;

public final class FileUtils {
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static boolean deleteDirectory(File dir) {
        return AppUtils.deleteFileOrDir(dir);
    }
}
