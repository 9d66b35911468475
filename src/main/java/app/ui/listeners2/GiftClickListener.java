/*
 * Asks the user to confirm redeeming the tapped gift. A tap builds a dialog on the adapter's
 * fragment: its yes button hands the fragment and this gift to GiftRedeemDialogListener, and its
 * cancel button uses the shared CancelDialogListener3.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Gift;

import java.util.Objects;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class GiftClickListener implements View.OnClickListener {
    public final GiftsFragment.GiftAdapter adapter;
    public final Gift gift;

    public GiftClickListener(GiftsFragment.GiftAdapter adapter, Gift gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public final void onClick(View v) {
        GiftsFragment.GiftAdapter adapter = this.adapter;
        Gift gift = this.gift;
        GiftsFragment fragment = adapter.fragment;
        // Fails with NullPointerException when the adapter holds no fragment, before
        // requireContext is reached.
        Objects.requireNonNull(fragment);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setMessage(R.string.confirm_redeem);
        builder.setNegativeButton(R.string.cancel, CancelDialogListener3.INSTANCE);
        builder.setPositiveButton(R.string.yes, new GiftRedeemDialogListener(fragment, gift)).show();
    }
}
