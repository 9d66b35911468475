package app.core.main.ui;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ScanQrFragment;

/**
 * Close action of the QR scanner: goes back through MainActivity, which must be the host.
 */
public final class ScanQrCloseClickListener implements View.OnClickListener {
    public final ScanQrFragment fragment;

    public ScanQrCloseClickListener(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).goBack();
    }
}
