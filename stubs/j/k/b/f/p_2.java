// Stand-in for Mp4Composer-android's GlWatermarkFilter (not served): a bitmap to lay over the video in a corner.
package j.k.b.f;

import android.graphics.Bitmap;

public class p_2 extends j.k.a.a.i.c {

    public enum a {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    public final Bitmap bitmap;
    public final a position;

    public p_2(Bitmap bitmap, a position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
