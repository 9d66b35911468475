// Stand-in for AwesomeQRCode's RenderResult (minified j.t.c.a.b): the rendered bitmap.
package j.t.c.a;

import android.graphics.Bitmap;

public final class b {

    public enum OutputType { Still }

    /** The bitmap. */
    public final Bitmap a;

    public b(Bitmap bitmap, Object frames, OutputType type) {
        this.a = bitmap;
    }
}
