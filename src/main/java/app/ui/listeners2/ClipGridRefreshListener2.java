package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.ClipDataSource;

import com.drararia.drararia.fragments.ClipGridFragment;

public final class ClipGridRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment fragment;

    public ClipGridRefreshListener2(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Invalidating makes the paged list build a new data source and reload. If no source exists
     * yet, the swipe does nothing.
     */
    @Override
    public void onRefresh() {
        ClipDataSource source = this.fragment.viewModel.repository.dataSources.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
