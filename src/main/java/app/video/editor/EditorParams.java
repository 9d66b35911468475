package app.video.editor;

/**
 * Settings of an editor's preview or output, made with a Builder.
 */
public class EditorParams {
    private EditorParams() {
    }

    public static class Builder {
        public EditorParams build() {
            return new EditorParams();
        }
    }
}
