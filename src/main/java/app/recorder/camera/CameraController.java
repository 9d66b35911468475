/*
 * Declares the camera operations a recorder drives: preview start and stop, camera identity and
 * orientation, callback wiring, flash, focus, zoom, preview and picture sizes, and exposure. Zoom
 * and exposure are set by int index. indexOfZoom and indexOfExposure take float values and return
 * ints, which lets a caller turn a float into the index those setters accept.
 */
package app.recorder.camera;

import android.graphics.Point;
import android.hardware.Camera;

import com.aliyun.common.utils.Size;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraParam;
import com.qu.preview.callback.OnChoosePictureSizeCallBack;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnPictureCallBack;

import app.recorder.core.RecorderCallback;
import app.recorder.core.RecorderListener;

import java.util.List;
import java.util.SortedSet;

/**
 * 相机控制接口。
 *
 * <p>实现此接口的类提供相机预览、聚焦、曝光和缩放控制以及回调连接。</p>
 */
public interface CameraController {

    // Lifecycle
    void startPreview();
    void stopPreview();
    boolean isOpened();

    // Camera state
    int getCameraId();
    int getCameraIndex();
    Camera.CameraInfo getCameraInfo();
    int getOrientationValue();
    int getRotation();
    void setCameraParam(CameraParam cameraParam);
    void setOrientation(int orientation);
    void setMirror(boolean mirror);

    // Callbacks
    void setCameraCallback(RecorderCallback callback);
    void setRecorderListener(RecorderListener listener);
    void setPictureCallback(OnPictureCallBack callback);
    void setFrameCallback(OnFrameCallBack callback);
    void setPictureSizeCallback(OnChoosePictureSizeCallBack callback);

    // Flash
    boolean setFlashMode(String flashMode);

    // Focus
    int getFocusMode();
    void setFocusMode(int mode);
    /**
     * setFocus takes float coordinates, while setFocusPoint takes an android Point, whose
     * coordinates are ints.
     */
    void setFocus(float x, float y);
    void setFocusPoint(Point point);

    // Zoom and sizes
    float getZoom();
    int chooseSizeIndex(int sizeX, int sizeY, int type);
    /**
     * Preview sizes use android Camera.Size. Picture sizes use the SDK Size type, so each kind has
     * its own index lookup.
     */
    int indexOfPreviewSize(Camera.Size size);
    List<Camera.Size> getPreviewSizes();
    /**
     * Picture sizes come back as a SortedSet, while preview sizes come back as a List.
     */
    SortedSet<Size> getPictureSizes();
    int indexOfPictureSize(Size size);
    int indexOfZoom(float scaleFactor);
    void setZoomIndex(int index);
    void setAutoFocus(boolean autoFocus);

    // Exposure
    int indexOfExposure(float expose);
    void setExposure(int index);
    void setAutoExposure(boolean autoExpose);
}
