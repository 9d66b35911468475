/*
 * Raw observer of load states that keeps a swipe-refresh spinner and a loading view in step; both
 * views come from construction, and there is no other state.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.LoadState;

import androidx.lifecycle.Observer;

/**
 * Any state other than LOADING stops the swipe spinner. The view is VISIBLE (0) only while LOADING
 * and GONE (8) otherwise.
 */
public final class SwipeRefreshLoadingObserver implements Observer {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View view;

    public SwipeRefreshLoadingObserver(SwipeRefreshLayout swipeRefreshLayout, View view) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        View view = this.view;
        // Anything other than a LoadState fails this cast, and a null value throws at name() on
        // the next line.
        LoadState loadState = (LoadState) obj;
        loadState.name();
        if (loadState != LoadState.LOADING) {
            // The spinner is only turned off here, never on; the layout starts it itself when the
            // user pulls.
            swipeRefreshLayout.setRefreshing(false);
        }
        view.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
