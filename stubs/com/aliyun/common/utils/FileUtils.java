// Stand-in for the Aliyun short-video SDK: FileUtils (delete a file, delete a folder with its contents).
package com.aliyun.common.utils;

import java.io.File;

public final class FileUtils {
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
