/*
 * Holds no state; its constructor takes a PreviewRenderer and discards it.
 */
package app.recorder.render;

/**
 * @see PreviewRenderer
 */
public class OverlayLayer {

    public OverlayLayer(PreviewRenderer renderer) {
    }
}
