/*
 * Supplies a Thread model's id as the identity key for ItemDiffCallback; any other type fails the
 * cast.
 */
package app.ui.listeners2;

import app.common.ItemDiffCallback;

public final class ThreadIdFunction implements ItemDiffCallback.IdExtractor {
    public static final ThreadIdFunction INSTANCE = new ThreadIdFunction();

    @Override
    public final Object extractId(Object obj) {
        return ((com.drararia.drararia.data.models.Thread) obj).id;
    }
}
