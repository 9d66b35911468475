/*
 * Finishes the ad activity on a click on the view it is set on, which returns to the screen below
 * it.
 */
package app.core.common.listeners;

import android.view.View;

import com.drararia.drararia.activities.InterstitialAdActivity;

/**
 * Closes the image ad.
 */
public final class InterstitialCloseClickListener implements View.OnClickListener {
    public final InterstitialAdActivity activity;

    public InterstitialCloseClickListener(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
