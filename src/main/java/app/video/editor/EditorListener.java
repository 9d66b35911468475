package app.video.editor;

/**
 * Listens to an editor; it reports nothing yet.
 */
public interface EditorListener {
}
