/*
 * Assembles the SDK's request header map from fixed protocol and version strings, the device
 * model, the OS release and a UUID. A timestamp and the app's package name are added only when
 * SdkGlobals holds an application context. The map is created on the first build and reused, so
 * repeated calls overwrite the same keys.
 */
package conan.sdk.header;

import android.content.Context;
import android.os.Build;

import conan.sdk.CpuMonitor;
import conan.sdk.SdkGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : Header 参数构建类
 * </pre>
 */
public class HeaderBuilder {


    public static class SingletonHolder {
        /**
         * Shared instance built with null options, which the constructor does not read.
         */
        public static HeaderBuilder instance = new HeaderBuilder(null);
    }

    public HeaderBuilder(HeaderOptions options) {

    }

    public Map<String, String> headers;

    public final void buildHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("lv", "2.0");
        // 读取该字段会触发 CpuMonitor 的类初始化（加载 native 库）
        int defaultValue = CpuMonitor.DEFAULT;
        headers.put("conan_version", "conan_v1.0.2");

        if (SdkGlobals.appContext != null) {
            headers.put("tt", SdkGlobals.getTimestamp());
        }
        headers.put("dm", Build.MODEL);
        headers.put("os", "android");
        headers.put("ov", Build.VERSION.RELEASE);
        headers.put("uuid", SdkGlobals.getUuid());
        Context context = SdkGlobals.appContext;
        if (context != null) {
            headers.put("app_id", context.getPackageName());
        }
        headers.put("bi", "");
    }

}
