package app.ui.filters;

/**
 * Shows the picture in shades of one warm colour.
 */
public class MonochromeFilter extends ShaderFilter {

    @Override
    protected String main() {
        return "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "  gl_FragColor = vec4(luma * vec3(1.0, 0.9, 0.7), color.a);\n";
    }
}
