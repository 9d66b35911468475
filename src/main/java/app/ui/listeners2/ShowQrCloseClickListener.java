/*
 * Close button of the QR screen: tells the hosting MainActivity to go back; the fragment must be
 * attached to a MainActivity.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ShowQrFragment;

public final class ShowQrCloseClickListener implements View.OnClickListener {
    public final ShowQrFragment fragment;

    public ShowQrCloseClickListener(ShowQrFragment showQrFragment) {
        this.fragment = showQrFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
