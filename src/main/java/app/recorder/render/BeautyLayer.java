/*
 * Holds no state; its constructor takes a PreviewRenderer and discards it.
 */
package app.recorder.render;

/**
 * @see PreviewRenderer
 */
public class BeautyLayer {

    public BeautyLayer(PreviewRenderer renderer) {
    }
}
