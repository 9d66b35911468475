package app.ui.listeners2;

import com.drararia.drararia.fragments.NewsFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to a PagedList and submits it to the holder.
 */
public final class NewsObserver implements Observer {
    public final NewsFragment.ArticleAdapter holder;

    public NewsObserver(NewsFragment.ArticleAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object x1) {
        holder.submitList((androidx.paging.PagedList) x1);
    }
}
