package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Gift;

import java.util.Objects;

/**
 * A click only asks for confirmation and redeems nothing yet.
 */
public final class GiftClickListener implements View.OnClickListener {
    public final GiftsFragment.GiftAdapter holder;
    public final Gift gift;

    public GiftClickListener(GiftsFragment.GiftAdapter holder, Gift gift) {
        this.holder = holder;
        this.gift = gift;
    }

    @Override
    public final void onClick(View v) {
        GiftsFragment.GiftAdapter holder = this.holder;
        Gift gift = this.gift;
        GiftsFragment fragment = holder.fragment;
        int defaultValue = GiftsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        j.u.b.e.l.b builder = new j.u.b.e.l.b(fragment.requireContext());
        builder.j(R.string.confirm_redeem);
        builder.k(R.string.cancel, CancelDialogListener3.INSTANCE);
        // Only the yes button passes this gift to GiftRedeemDialogListener. Cancel uses the shared
        // CancelDialogListener3.
        builder.l(R.string.yes, new GiftRedeemDialogListener(fragment, gift)).i();
    }
}
