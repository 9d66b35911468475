/*
 * Closes the promotions sheet on a tap by calling hideSheet with both flags false.
 */
package app.ui.listeners2;

import android.view.View;

public final class PromotionsCloseClickListener implements View.OnClickListener {
    public final PromotionsDialogFragment owner;

    public PromotionsCloseClickListener(PromotionsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.hideSheet(false, false);
    }
}
