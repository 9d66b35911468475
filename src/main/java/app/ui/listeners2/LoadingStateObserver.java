/*
 * Keeps the notifications screen's swipe spinner, empty view and loading view in step with each
 * LoadState it observes. It reads the fragment's current items to tell an empty result from a
 * filled one.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.fragments.NotificationsFragment;

import java.util.List;
import java.util.Objects;

import app.common.LoadState;
import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final NotificationsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public LoadingStateObserver(NotificationsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object t) {
        NotificationsFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState state = (LoadState) t;
        Objects.requireNonNull(fragment);
        int loadingVisibility = View.VISIBLE;
        // Every non-LOADING state ends the swipe spinner, while LOADING leaves it as it is.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        // Items are read when the state arrives. For example, a non-LOADING state with an empty
        // list shows emptyView and hides loadingView, while LOADING hides emptyView and shows
        // loadingView whatever the list holds.
        List items = fragment.viewModel.items.getValue();
        int visibility;
        // The empty view shows only after loading ended with a null or empty list.
        if (state != LoadState.LOADING && (items == null || items.isEmpty())) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        emptyView.setVisibility(visibility);
        if (state == LoadState.LOADING) {
            loadingVisibility = View.VISIBLE;
        } else {
            loadingVisibility = View.GONE;
        }

        loadingView.setVisibility(loadingVisibility);
    }
}
