package app.core.common.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.drararia.drararia.activities.InterstitialAdActivity;

/**
 * Opens the image ad's link in the app that handles it, such as the browser; an ad without a
 * link does nothing on a tap.
 */
public final class InterstitialLinkClickListener implements View.OnClickListener {
    public final InterstitialAdActivity activity;
    public final String link;

    public InterstitialLinkClickListener(InterstitialAdActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(link)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
