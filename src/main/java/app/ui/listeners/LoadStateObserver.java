/*
 * Observer that switches between a loading view and a content view according to each LoadState it
 * receives, so at most one of the two is visible at a time.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;


import app.common.LoadState;

public final class LoadStateObserver implements Observer {
    public final View loadingView;
    public final View contentView;

    public LoadStateObserver(View loadingView, View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value also hides both views, since it matches neither constant.
        LoadState state = (LoadState) obj;
        // Any state other than LOADED or LOADING hides both views.
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
    }
}
