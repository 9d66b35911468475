// Stand-in for the Aliyun VOD SDK: MD5Util (hex MD5 of a string).
package com.aliyun.vod.common.utils;

import app.media.util.AppUtils;

public final class MD5Util {
    public static String encryptToHexStr(String text) {
        return AppUtils.md5Hex(text);
    }
}
