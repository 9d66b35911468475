package app.ui.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Shows the picture in shades of one warm colour.
 */
public class MonochromeFilter extends BaseFilter {

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "  gl_FragColor = vec4(luma * vec3(1.0, 0.9, 0.7), color.a);\n"
                + "}\n";
    }
}
