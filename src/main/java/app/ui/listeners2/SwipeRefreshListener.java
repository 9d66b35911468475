package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.DraftDataSource;

/**
 * Pull to refresh invalidates the current DraftDataSource. Before one exists, the gesture does
 * nothing.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DraftsFragment holder;

    public SwipeRefreshListener(DraftsFragment draftsFragment) {
        this.holder = draftsFragment;
    }

    @Override
    public final void onRefresh() {
        DraftDataSource dataSource2 = this.holder.viewModel.factory.source.getValue();
        if (dataSource2 != null) {
            dataSource2.invalidate();
        }
    }
}
