// Adapter: com.facebook.common.logging.FLog under its minified name.
package j.p.e0.e;

import com.facebook.common.logging.FLog;

public final class a {
    public static void j(Class<?> cls, String message) {
        FLog.w(cls, message);
    }
}
