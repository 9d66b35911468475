// Adapter: com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier under its minified name.
package j.p.h0.a.a;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

public class e extends PipelineDraweeControllerBuilderSupplier {
    public e(Context context) {
        super(context);
    }
}
