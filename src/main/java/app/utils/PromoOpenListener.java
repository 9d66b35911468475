package app.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.listeners.PromoDialogActivity;

/**
 * Opens the promoted app's page in the store app, or on the store's web site when no store app
 * is installed.
 */
public final class PromoOpenListener implements View.OnClickListener {
    public final PromoDialogActivity activity;
    public final String packageName;

    public PromoOpenListener(PromoDialogActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
