// Stand-in for the Aliyun short-video SDK: SignatureUtils (MD5 of the app's first signing certificate, "" when unsigned).
package com.aliyun.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.media.util.AppUtils;

public final class SignatureUtils {
    public static String getSingInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            return AppUtils.bytesToHex(AppUtils.md5Bytes(info.signatures[0].toByteArray()));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
