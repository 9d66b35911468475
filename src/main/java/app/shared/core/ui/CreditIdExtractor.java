package app.shared.core.ui;

import com.drararia.drararia.data.models.Credit;

import app.common.ItemDiffCallback;

/**
 * Credit packs are told apart by their id.
 */
public final class CreditIdExtractor implements ItemDiffCallback.IdExtractor {
    public static final CreditIdExtractor INSTANCE = new CreditIdExtractor();

    @Override
    public final Object extractId(Object obj) {
        return ((Credit) obj).id;
    }
}
