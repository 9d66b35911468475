package app.shared.core.ui;

import android.view.View;

import com.drararia.drararia.fragments.WalletFragment;

/**
 * Closes the wallet: back to the screen it was opened from.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final WalletFragment fragment;

    public CloseClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
