// Stand-in for AwesomeQRCode's Color option (minified j.t.c.a.c.b.a).
package j.t.c.a.c.b;

public final class a {
    /** Colours taken from the logo or background image. */
    public boolean a;
    /** The background (border) colour. */
    public int b;
    /** The colour of light modules. */
    public int c;
    /** The colour of dark modules. */
    public int d;

    /** The last argument is the Kotlin default-argument mask. */
    public a(boolean auto, int background, int light, int dark, int defaults) {
        this.a = auto;
        this.b = background;
        this.c = light;
        this.d = dark;
    }
}
