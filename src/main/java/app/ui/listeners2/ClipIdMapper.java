/*
 * Returns a clip's id for ItemDiffCallback to compare; non-Clip input throws ClassCastException,
 * and one shared INSTANCE serves all callers.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Clip;

import app.common.ItemDiffCallback;

public final class ClipIdMapper implements ItemDiffCallback.IdExtractor {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object extractId(Object obj) {
        Clip clip = (Clip) obj;
        return clip.id;
    }
}
