/*
 * Blends each pixel's colour a quarter of the way toward pure red and keeps its alpha.
 */
package app.ui.filters;

/**
 * Tints the picture red.
 */
public class TintFilter extends ShaderFilter {

    @Override
    protected String main() {
        // For example, white (1, 1, 1) becomes (1, 0.75, 0.75).
        return "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4(mix(color.rgb, vec3(1.0, 0.0, 0.0), 0.25), color.a);\n";
    }
}
