package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.client.core.data.FilteredClipDataSource;

import com.drararia.drararia.fragments.ClipGridFragment;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment owner;

    public FeedRefreshListener(ClipGridFragment feedFragment) {
        this.owner = feedFragment;
    }

    /**
     * Refreshes the current feed data source; if none exists yet, the gesture changes nothing.
     */
    @Override
    public final void onRefresh() {
        FilteredClipDataSource source = this.owner.viewModel.dataSource.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
