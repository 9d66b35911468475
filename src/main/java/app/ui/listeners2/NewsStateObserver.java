/*
 * Observes a LoadState and updates three views of the news screen to match: the pull-to-refresh
 * indicator, the empty view and the loading view. The article list is read from the fragment's
 * view model at that moment rather than observed.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.fragments.NewsFragment;

import app.common.LoadState;

import java.util.List;

public final class NewsStateObserver implements Observer {

    public final NewsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public NewsStateObserver(NewsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState loadState = (LoadState) obj;

        // The refresh indicator stops on any state other than LOADING, error included, and is left
        // as it is while loading.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List groups = fragment.viewModel.articles.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // A null list counts as empty. For example, LOADED with 0 groups shows the empty view,
            // while ERROR with 3 groups hides it.
            boolean empty = (groups == null) || groups.isEmpty();
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // The loader is visible only in the LOADING state.
        loadingView.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
