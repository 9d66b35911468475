/*
 * Checks decoded QR text, accepting only a valid URL whose host equals the host of the configured
 * server string. An accepted link is posted to the fragment's handler as a ScanQrLinkRunnable.
 * Anything else shows a short unknown-QR toast and calls h() on the fragment's scanner.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.ScanQrFragment;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

/**
 * This class receives result from QR scanner.
 */
public final class QrResultHandler implements DecodeCallback {

    @NonNull
    public final ScanQrFragment fragment;

    /**
     * Default constructor.
     */
    public QrResultHandler(@NonNull ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDecoded(Result result) {
        ScanQrFragment fragment = this.fragment;

        // Check for QR content
        boolean success = false;
        String content = result.getText();

        // Plain text and other non-URL codes skip straight to the toast branch.
        if (URLUtil.isValidUrl(content)) {

            // Parse server URI
            Uri server = Uri.parse(fragment.getString(R.string.server));

            // Parse QR code contents
            Uri uri = Uri.parse(content);

            // Check for backend hostname
            if (TextUtils.equals(server.getHost(), uri.getHost())) {
                // TextUtils.equals compares the hosts exactly and case-sensitively, and a null
                // host matches only another null host.
                success = true;
                fragment.handler.post(new ScanQrLinkRunnable(fragment, uri));
            }
        }

        // Unknown data received
        if (!success) {
            Toast.makeText(fragment.requireContext(), R.string.message_unknown_qr, Toast.LENGTH_SHORT).show();

            fragment.scanner.h();
        }
    }
}
