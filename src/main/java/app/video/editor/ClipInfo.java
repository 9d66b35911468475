package app.video.editor;

/**
 * A clip being mixed with a recording; duration in milliseconds.
 */
public class ClipInfo {
    public long duration;
}
