package app.recorder.camera;

/**
 * 相机观察者接口。
 *
 * @see CameraController
 */
public interface CameraObserver {
}
