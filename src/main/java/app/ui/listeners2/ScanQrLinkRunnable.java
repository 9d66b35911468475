package app.ui.listeners2;

import android.net.Uri;
import android.text.TextUtils;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ScanQrFragment;

/**
 * Opens a scanned link of the app's server: the scanner closes, and a profile link
 * (links/users?user=id, as ShowQrFragment draws it) opens that user's profile.
 */
public final class ScanQrLinkRunnable implements Runnable {
    public final ScanQrFragment fragment;
    public final Uri uri;

    public ScanQrLinkRunnable(ScanQrFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        String user = uri.getQueryParameter("user");
        activity.goBack();
        if (!TextUtils.isEmpty(user) && TextUtils.isDigitsOnly(user)) {
            activity.openProfile(Integer.parseInt(user));
        }
    }
}
