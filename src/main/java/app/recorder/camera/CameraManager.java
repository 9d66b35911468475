/*
 * Fills a new CameraInfo on each call, so a changed cameraId takes effect at once.
 */
package app.recorder.camera;

import android.hardware.Camera;

/**
 * The camera a recorder films with.
 */
public class CameraManager {
    public int cameraId;

    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }
}
