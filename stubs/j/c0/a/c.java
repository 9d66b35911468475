// Stand-in for the minified name of TurboImageView's MultiTouchObject: one image on the view, where
// it sits, and whether it is marked (y).
package j.c0.a;

import android.graphics.Bitmap;

public class c {
    public final Bitmap bitmap;
    public float left;
    public float top;
    /** Marked by a tap (isSelected). */
    public boolean y;

    public c(Bitmap bitmap, float left, float top) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
    }

    public boolean contains(float x, float y) {
        return x >= left && x < left + bitmap.getWidth() && y >= top && y < top + bitmap.getHeight();
    }
}
