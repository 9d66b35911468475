package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.DraftDataSource;

/**
 * Pull to refresh invalidates the current DraftDataSource. Before one exists, the gesture does
 * nothing.
 */
public final class DraftsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DraftsFragment fragment;

    public DraftsRefreshListener(DraftsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DraftDataSource dataSource = this.fragment.viewModel.factory.source.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
