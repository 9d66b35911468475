// Adapter: com.facebook.imagepipeline.core.ImagePipelineFactory under its minified name.
package j.p.j0.e;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;

public final class l_2 {
    /**
     * initialize(config); the native-code setting written to m_2.a takes effect here, where the host has Fresco's
     * native libraries (m_2.NATIVE): this one has none, so the pipeline runs on Java code.
     */
    public static synchronized void j(j_2 config) {
        NativeCodeSetup.setUseNativeCode(m_2.a && m_2.NATIVE);
        ImagePipelineFactory.initialize(config.config);
    }
}
