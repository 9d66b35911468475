// Stand-in for CameraView's PictureResult: a snapshot of the stand-in camera's preview.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PictureResult {
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }
}
