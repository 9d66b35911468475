/*
 * Delivers one captured picture to owner.recorder.callback while holding the owner.recorder lock.
 * When owner.decodeBitmap is set, the bytes are decoded to a Bitmap, rotated by the camera's
 * orientation and, for the front camera, mirrored, then passed to onPictureBack. Otherwise the raw
 * bytes go to onPictureDataBack. Nothing is delivered when there is no callback, or when decoding
 * is requested but data is null or empty.
 */
package app.recorder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import app.media.util.AppUtils;

/**
 * 拍照处理任务
 */
public class PictureTask implements Runnable {

    public final RecorderInstance.PictureHolder owner;
    public final byte[] data;

    public PictureTask(RecorderInstance.PictureHolder owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        synchronized (owner.recorder) {
            if (owner.recorder.callback != null) {
                if (owner.decodeBitmap) {
                    if (data != null && data.length > 0) {
                        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Camera.CameraInfo cameraInfo = owner.recorder.cameraManager.getCameraInfo();
                        Matrix matrix = new Matrix();
                        // The front camera is rotated by its orientation and then flipped
                        // horizontally; e.g. orientation 270 rotates 270 degrees, then mirrors.
                        // Any other facing leaves the matrix as identity.
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            matrix.postRotate(cameraInfo.orientation);
                            matrix.postScale(-1, 1);
                        } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            matrix.postRotate(cameraInfo.orientation);
                        }
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(bmp,
                                    0,
                                    0,
                                    bmp.getWidth(),
                                    bmp.getHeight(),
                                    matrix,
                                    true);
                            // createBitmap can return the source bitmap itself, so the source is
                            // recycled only when a new bitmap was made.
                            if (bitmap != bmp) {
                                bmp.recycle();
                            }
                            bmp = bitmap;
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError the unrotated decoded bitmap is delivered
                            // instead.
                            AppUtils.logError(owner.recorder.logId, "AliYunLog", "Create bitmap failed!" + e.getMessage());
                        }
                        owner.recorder.callback.onPictureBack(bmp);
                    }
                } else {
                    owner.recorder.callback.onPictureDataBack(data);
                }
            }
        }
    }
}
