/*
 * Updates the notifications screen from each load state. Any state other than LOADING stops the
 * pull-to-refresh spinner. The loading view shows only while loading, and the empty view shows
 * only when not loading and the fragment's item list is null or empty.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.LoadState;

import com.drararia.drararia.fragments.NotificationsFragment;

import java.util.List;
import java.util.Objects;

public final class LoadingStateObserver3 implements Observer {

    public final NotificationsFragment host;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public LoadingStateObserver3(final NotificationsFragment host, final SwipeRefreshLayout refreshLayout,
                                 final View emptyView, final View loadingView) {
        this.host = host;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(final Object state) {
        NotificationsFragment host = this.host;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        Objects.requireNonNull(host);
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = host.viewModel.items.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // For example, LOADED with no items shows the empty view, while ERROR with items
            // already loaded keeps it hidden.
            emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
