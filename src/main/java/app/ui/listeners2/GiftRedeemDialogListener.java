/*
 * Confirm handler for redeeming one gift. It closes the dialog, builds and shows a progress object
 * on the activity, and then sends a redeem request for the gift's item id through the ApiService
 * taken from the app's provider registry.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Gift;

import app.api.ApiService;

import java.util.Collections;
import com.drararia.drararia.R;

public final class GiftRedeemDialogListener implements DialogInterface.OnClickListener {
    public final Gift gift;
    public final GiftsFragment giftFragment;

    public GiftRedeemDialogListener(GiftsFragment giftFragment, Gift gift) {
        this.giftFragment = giftFragment;
        this.gift = gift;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is not read, so this listener acts the same for any button it is
        // attached to.
        GiftsFragment giftFragment = this.giftFragment;
        Gift gift = this.gift;
        dialogInterface.dismiss();
        j.z.a.e progressDialog = new j.z.a.e(giftFragment.requireActivity());
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        // getString and requireActivity both throw if the fragment has been detached by the time
        // the button is tapped.
        progressDialog.d(giftFragment.getString(R.string.processing));
        progressDialog.c(false);
        progressDialog.f();
        // The request takes a list, so the single id is wrapped in an immutable singleton list.
        // GiftRedeemCallback receives progressDialog, and nothing here closes it.
        MainApplication.providerRegistry.get(ApiService.class).redeemGifts(Collections.singletonList(gift.item.id)).enqueue(new GiftRedeemCallback(giftFragment, progressDialog));
    }
}
