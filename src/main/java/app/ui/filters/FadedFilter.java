package app.ui.filters;

/**
 * Washes the colours out towards a light grey.
 */
public class FadedFilter extends ShaderFilter {

    @Override
    protected String main() {
        return "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4(mix(color.rgb, vec3(0.8), 0.35), color.a);\n";
    }
}
