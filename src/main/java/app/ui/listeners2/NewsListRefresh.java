package app.ui.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.fragments.NewsFragment;

/**
 * Pulling the news list down loads the articles again from the first page.
 */
public final class NewsListRefresh implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public NewsListRefresh(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        DataSource<?, ?> source = fragment.viewModel.articleDataSource.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
