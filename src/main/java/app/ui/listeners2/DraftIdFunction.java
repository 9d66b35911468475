/*
 * Supplies a Draft's id as the identity key for ItemDiffCallback; any other object type fails the
 * cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.entities.Draft;

import app.common.ItemDiffCallback;

public final class DraftIdFunction implements ItemDiffCallback.IdExtractor {
    public static final DraftIdFunction INSTANCE = new DraftIdFunction();

    @Override
    public final Object extractId(Object obj) {
        return ((Draft) obj).id;
    }
}
