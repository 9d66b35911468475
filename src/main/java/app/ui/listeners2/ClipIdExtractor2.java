package app.ui.listeners2;

import app.common.ItemDiffCallback;

import com.drararia.drararia.data.models.Clip;

/**
 * Stateless, so one shared INSTANCE serves every adapter. Items that are not Clip throw
 * ClassCastException.
 */
public final class ClipIdExtractor2 implements ItemDiffCallback.IdExtractor {
    public static final ClipIdExtractor2 INSTANCE = new ClipIdExtractor2();

    @Override
    public Object extractId(Object obj) {
        return ((Clip) obj).id;
    }
}
