package app.ui.listeners2;

import com.drararia.drararia.fragments.NewsFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to a PagedList and submits it to the adapter.
 */
public final class NewsObserver implements Observer {
    public final NewsFragment.ArticleAdapter adapter;

    public NewsObserver(NewsFragment.ArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object pagedList) {
        adapter.submitList((androidx.paging.PagedList) pagedList);
    }
}
