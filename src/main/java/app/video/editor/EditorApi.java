package app.video.editor;

/**
 * A recorder that plays an edited clip alongside what it records.
 */
public interface EditorApi {
}
