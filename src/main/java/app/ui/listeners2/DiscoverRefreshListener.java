package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.ClipDataSource;

import com.drararia.drararia.fragments.DiscoverFragment;

public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverFragment fragment;

    public DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Refreshes the current discover data source; when none exists yet, the swipe leaves the data
     * untouched.
     */
    @Override
    public final void onRefresh() {
        ClipDataSource source = fragment.viewModel.sectionRepository.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
