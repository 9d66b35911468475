/*
 * Gives the diff key of a Redemption as its own id field; one shared instance, and any other type
 * fails the cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Redemption;

import app.common.ItemDiffCallback;

public final class RedemptionIdMapper implements ItemDiffCallback.IdExtractor {
    public static final RedemptionIdMapper INSTANCE = new RedemptionIdMapper();

    @Override
    public final Object extractId(Object obj) {
        Redemption redemption = (Redemption) obj;
        return redemption.id;
    }
}
