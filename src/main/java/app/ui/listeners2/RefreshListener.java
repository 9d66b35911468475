package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.GiftDataSource;

/**
 * On swipe-to-refresh, calls b on the current gift source. It is skipped while no source is set.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GiftsFragment owner;

    public RefreshListener(GiftsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        GiftDataSource giftDataSource = owner.viewModel.sources.source.getValue();
        if (giftDataSource != null) {
            giftDataSource.invalidate();
        }
    }
}
