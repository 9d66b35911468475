/*
 * Drives an ad slot from load states. The error view shows only on ERROR and the loading view only
 * on LOADING. On LOADED the owner's ad view is built and placed in the container. On ERROR the
 * owner's refreshTask is posted after one second, so a load that keeps failing keeps retrying once
 * per error.
 */
package app.ui.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.common.LoadState;
import com.drararia.drararia.R;

public final class ErrorStateObserver implements Observer {
    public final AdFragment owner;
    public final View errorView;
    public final View loadingView;
    public final View contentContainer;

    public ErrorStateObserver(AdFragment owner, View errorView, View loadingView, View contentContainer) {
        this.owner = owner;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.contentContainer = contentContainer;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        this.errorView.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        this.loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
        if (state == LoadState.LOADED) {
            View view = this.owner.adView.createAdView(LayoutInflater.from(this.owner.requireContext()), null);
            // createAdView may return null; the container then keeps whatever it showed before.
            if (view != null) {
                LinearLayout layout = this.contentContainer.findViewById(R.id.container);
                // Old children are removed first so that repeated LOADED states replace the ad
                // instead of stacking copies.
                layout.removeAllViews();
                layout.addView(view);
            }
        }
        if (state == LoadState.ERROR) {
            // Retries after a second
            this.owner.handler.postDelayed(this.owner.refreshTask, 1000L);
        }
    }
}
