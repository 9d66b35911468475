// Adapter: the state of com.facebook.drawee.backends.pipeline.Fresco (initialized flag, controller builder supplier).
package j.p.h0.a.a;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

public final class b {
    public static PipelineDraweeControllerBuilderSupplier a;
    public static boolean b;
}
