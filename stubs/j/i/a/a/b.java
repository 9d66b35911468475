// Stand-in for the code-scanner library's CodeScanner (minified j.i.a.a.b; the camera is a device).
// While its preview runs, a frame that the camera sees (see) is searched for a QR code with ZXing;
// a code found stops the preview, as a single scan does, and goes to the decode callback.
package j.i.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.RGBLuminanceSource;

public class b {

    /** The lock of the scanner's state. */
    public final Object a_4 = new Object();
    /** The decode callback. */
    public DecodeCallback p;
    /** The decoder, made when the preview first starts. */
    public f_2 q;
    /** Whether the preview runs. */
    public boolean s;

    public b(Context context, CodeScannerView view) {
    }

    /** startPreview() */
    public void h() {
        synchronized (a_4) {
            if (q == null) {
                q = new f_2();
                q.b.f = p;
            }
            s = true;
        }
    }

    /** stopPreview() */
    public void b() {
        synchronized (a_4) {
            s = false;
        }
    }

    /** A frame the camera sees; true when a code in it was read and handed on. */
    public boolean see(Bitmap frame) {
        DecodeCallback callback;
        Result result;
        synchronized (a_4) {
            if (!s) {
                return false;
            }
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (ReaderException noCode) {
                return false;
            }
            s = false;
            callback = q.b.f;
        }
        callback.onDecoded(result);
        return true;
    }
}
