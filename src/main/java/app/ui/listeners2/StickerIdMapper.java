/*
 * Gives the diff key of a Sticker as its id field; one shared instance, and any other input fails
 * the cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Sticker;

import app.common.ItemDiffCallback;

public final class StickerIdMapper implements ItemDiffCallback.IdExtractor {
    public static final StickerIdMapper INSTANCE = new StickerIdMapper();

    @Override
    public final Object extractId(Object obj) {
        Sticker sticker = (Sticker) obj;
        return sticker.id;
    }
}
