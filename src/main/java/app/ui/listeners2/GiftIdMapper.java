/*
 * Gives the diff key of a Gift as the id of its item, not an id of the gift itself; one shared
 * instance.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Gift;

import app.common.ItemDiffCallback;

public final class GiftIdMapper implements ItemDiffCallback.IdExtractor {
    public static final GiftIdMapper INSTANCE = new GiftIdMapper();

    @Override
    public final Object extractId(Object obj) {
        Gift gift = (Gift) obj;
        return gift.item.id;
    }
}
