package app.ui.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Shows the picture in square blocks of one colour each.
 */
public class PixelateFilter extends BaseFilter {

    /** The side of a block, in hundredths of the picture's width. */
    public float pixel = 1;

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec2 block = vec2(" + (pixel / 100) + ");\n"
                + "  gl_FragColor = texture2D(sTexture, (floor(vTextureCoord / block) + 0.5) * block);\n"
                + "}\n";
    }
}
