package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.FeedDataSource;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment owner;

    public FeedRefreshListener(FeedFragment feedFragment) {
        this.owner = feedFragment;
    }

    /**
     * Refreshes the current feed data source; if none exists yet, the gesture changes nothing.
     */
    @Override
    public final void onRefresh() {
        FeedDataSource source = this.owner.viewModel.dataSourceFactory.sourceLiveData.d();
        if (source != null) {
            source.b();
        }
    }
}
