package app.ui.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * A camera filter that draws each pixel from the camera's picture by its own lines of GLSL.
 */
public abstract class ShaderFilter extends BaseFilter {

    /** The lines of main() that set gl_FragColor, sampling sTexture at vTextureCoord. */
    protected abstract String main();

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + main()
                + "}\n";
    }
}
