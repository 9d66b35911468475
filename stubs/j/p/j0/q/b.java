// Adapter: com.facebook.imagepipeline.systrace.FrescoSystrace under its minified name.
package j.p.j0.q;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public final class b {
    public static boolean b() {
        return FrescoSystrace.isTracing();
    }
}
