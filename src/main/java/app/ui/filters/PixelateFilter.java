package app.ui.filters;

/**
 * Shows the picture in square blocks of one colour each.
 */
public class PixelateFilter extends ShaderFilter {

    /** The side of a block, in hundredths of the picture's width. */
    public float pixel = 1;

    @Override
    protected String main() {
        return "  vec2 block = vec2(" + (pixel / 100) + ");\n"
                + "  gl_FragColor = texture2D(sTexture, (floor(vTextureCoord / block) + 0.5) * block);\n";
    }
}
