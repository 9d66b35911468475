package app.ui.filters;

/**
 * Moves each colour away from (above 0) or towards (below 0) mid grey.
 */
public class ContrastFilter extends ShaderFilter {

    /** -1 gives flat grey, 0 leaves the picture alone. */
    public float contrast;

    @Override
    protected String main() {
        return "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4((color.rgb - 0.5) * (1.0 + " + contrast + ") + 0.5, color.a);\n";
    }
}
