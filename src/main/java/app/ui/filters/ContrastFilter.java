package app.ui.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Moves each colour away from (above 0) or towards (below 0) mid grey.
 */
public class ContrastFilter extends BaseFilter {

    /** -1 gives flat grey, 0 leaves the picture alone. */
    public float contrast;

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4((color.rgb - 0.5) * (1.0 + " + contrast + ") + 0.5, color.a);\n"
                + "}\n";
    }
}
