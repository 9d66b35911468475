/*
 * Supplies the id of each Clip to ItemDiffCallback; any item that is not a Clip makes the cast
 * throw ClassCastException.
 */
package app.ui.listeners2;

import app.common.ItemDiffCallback;

import com.drararia.drararia.data.models.Clip;

public final class ClipIdExtractor implements ItemDiffCallback.IdExtractor {
    public static final ClipIdExtractor INSTANCE = new ClipIdExtractor();

    @Override
    public Object extractId(Object obj) {
        return ((Clip) obj).id;
    }
}
