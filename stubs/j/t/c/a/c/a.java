// Stand-in for AwesomeQRCode's RenderOption (minified j.t.c.a.c.a).
package j.t.c.a.c;

public final class a {
    /** The content. */
    public String a;
    /** The size in pixels. */
    public int b;
    /** The border width in pixels. */
    public float c;
    /** The colours. */
    public j.t.c.a.c.b.a d;
}
