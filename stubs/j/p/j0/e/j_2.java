// Adapter: com.facebook.imagepipeline.core.ImagePipelineConfig and its Builder under their minified names.
package j.p.j0.e;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public final class j_2 {
    public final ImagePipelineConfig config;

    public j_2(a builder, Object unused) {
        config = builder.builder.build();
    }

    public static final class a {
        public final ImagePipelineConfig.Builder builder;

        public a(Context context, Object unused) {
            // Without native code (m_2) encoded images are held in Java heap memory chunks.
            builder = ImagePipelineConfig.newBuilder(context)
                    .setMemoryChunkType(m_2.a && m_2.NATIVE ? MemoryChunkType.NATIVE_MEMORY : MemoryChunkType.BUFFER_MEMORY);
        }
    }
}
