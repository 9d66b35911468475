/*
 * Builds the parameters for a license check from the application context. It fills in the package
 * name, signing info, SDK build code, a fixed platform and version, and the absolute cache
 * directory path.
 */
package app.license;

import android.content.Context;

import com.aliyun.common.utils.SignatureUtils;
import com.aliyun.common.utils.StorageUtils;

import app.sdk.build.SdkBuildInfo;

public class LicenseFactory {

    public static LicenseParam buildLicenseParam(Context context) {
        // A null context gives a null result, so callers must check for it.
        if (context == null) return null;

        LicenseParam param = new LicenseParam();
        param.packageName = context.getApplicationContext().getPackageName();
        param.platform = "0";
        param.sdkVersionCode = String.valueOf(SdkBuildInfo.versionCode);
        param.signature = SignatureUtils.getSingInfo(context.getApplicationContext());
        param.version = "3.14.0";
        param.cacheDir = StorageUtils.getCacheDirectory(context.getApplicationContext()).getAbsoluteFile().getPath();
        return param;
    }
}
