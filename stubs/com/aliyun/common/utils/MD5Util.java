// Stand-in for the Aliyun short-video SDK: MD5Util (hex MD5 of a string).
package com.aliyun.common.utils;

import app.media.util.AppUtils;

public final class MD5Util {
    public static String getMD5(String text) {
        return AppUtils.md5Hex(text);
    }
}
