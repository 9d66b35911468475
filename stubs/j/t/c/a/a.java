// Stand-in for AwesomeQRCode's renderer (not served; minified j.t.c.a.a): draws the option's content
// as a plain QR code with ZXing, dark modules on light, inside a border of the background colour.
package j.t.c.a;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class a {

    /** render(option): a bitmap of option.b pixels square. */
    public static Bitmap c(j.t.c.a.c.a option, Object unused) throws WriterException {
        int border = Math.round(option.c);
        int size = option.b - 2 * border;
        BitMatrix matrix = new QRCodeWriter().encode(option.a, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? option.d.d : option.d.c;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(option.b, option.b, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(option.d.b);
        bitmap.setPixels(pixels, 0, size, border, border, size, size);
        return bitmap;
    }
}
