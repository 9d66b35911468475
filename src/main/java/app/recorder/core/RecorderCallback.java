/*
 * Declares no members; CameraController.setCameraCallback accepts this type.
 */
package app.recorder.core;

public interface RecorderCallback {
}
