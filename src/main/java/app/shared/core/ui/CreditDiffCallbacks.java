package app.shared.core.ui;

import com.drararia.drararia.data.models.Credit;

import app.common.ItemDiffCallback;

/**
 * Credit packs are told apart by their id.
 */
public final class CreditDiffCallbacks implements ItemDiffCallback.IdExtractor {
    public static final CreditDiffCallbacks INSTANCE = new CreditDiffCallbacks();

    @Override
    public final Object extractId(Object obj) {
        return ((Credit) obj).id;
    }
}
