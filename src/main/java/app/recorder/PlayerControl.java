/*
 * Empty marker type; MediaRecorder casts any instance it holds to MixRecorder.
 */
package app.recorder;

public interface PlayerControl {
}
