// Adapter: com.facebook.imagepipeline.core.ImagePipelineConfig and its Builder under their minified names.
package j.p.j0.e;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public final class j_2 {
    public final ImagePipelineConfig config;

    public j_2(a builder, Object unused) {
        config = builder.builder.build();
    }

    public static final class a {
        public final ImagePipelineConfig.Builder builder;

        public a(Context context, Object unused) {
            builder = ImagePipelineConfig.newBuilder(context);
        }
    }
}
