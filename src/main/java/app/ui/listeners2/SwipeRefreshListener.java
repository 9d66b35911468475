package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.DraftDataSource;

/**
 * Pull to refresh calls b() on the current DraftDataSource. Before one exists, the gesture does
 * nothing.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.h_2 {
    public final DraftsFragment holder;

    public SwipeRefreshListener(DraftsFragment draftsFragment) {
        this.holder = draftsFragment;
    }

    @Override
    public final void a() {
        DraftDataSource dataSource2 = (DraftDataSource) this.holder.viewModel.factory.liveData.d();
        if (dataSource2 != null) {
            dataSource2.b();
        }
    }
}
