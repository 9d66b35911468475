package app.ui.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Washes the colours out towards a light grey.
 */
public class FadedFilter extends BaseFilter {

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4(mix(color.rgb, vec3(0.8), 0.35), color.a);\n"
                + "}\n";
    }
}
