package app.ui.listeners2;

import app.common.ItemDiffCallback;

/**
 * Supplies a thread's id as its diff key. The fully qualified name avoids a clash with
 * java.lang.Thread.
 */
public final class ThreadIdFunction implements ItemDiffCallback.KeyExtractor {
    public static final ThreadIdFunction INSTANCE = new ThreadIdFunction();

    @Override
    public final Object getKey(Object obj) {
        return ((com.drararia.drararia.data.models.Thread) obj).id;
    }
}
