package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Gift;

import app.api.ApiService;

import java.util.Collections;

/**
 * Redeems one gift after the user confirms it, showing a progress dialog while the request runs.
 */
public final class GiftRedeemDialogListener implements DialogInterface.OnClickListener {
    public final Gift gift;
    public final GiftsFragment giftFragment;

    public GiftRedeemDialogListener(GiftsFragment giftDialogFragment, Gift gift) {
        this.giftFragment = giftDialogFragment;
        this.gift = gift;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GiftsFragment giftFragment = this.giftFragment;
        Gift gift = this.gift;
        // The confirmation dialog is closed before the progress dialog appears, so both are never
        // shown together.
        dialogInterface.dismiss();
        j.z.a.e pDialog = new j.z.a.e(giftFragment.requireActivity());
        pDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        pDialog.d(giftFragment.getString(2131952568));
        pDialog.c(false);
        pDialog.f();
        // The request takes a list, so the single id is wrapped in an immutable singleton list.
        // GiftRedeemCallback receives pDialog, and nothing here closes it.
        MainApplication.providerRegistry.get(ApiService.class).redeemGifts(Collections.singletonList(gift.item.id)).enqueue(new GiftRedeemCallback(giftFragment, pDialog));
    }
}
