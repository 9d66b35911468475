/*
 * On swipe-to-refresh, invalidates the FilteredClipDataSource currently held by the fragment's
 * view model factory so paging reloads from a new source; with no source yet, the refresh does
 * nothing.
 */
package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.client.core.data.FilteredClipDataSource;

import com.drararia.drararia.fragments.ClipGridFragment;

public final class ClipGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment fragment;

    public ClipGridRefreshListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FilteredClipDataSource source = this.fragment.viewModel.dataSourceFactory.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
