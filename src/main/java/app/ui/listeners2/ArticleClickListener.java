package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.data.models.Article;
import com.drararia.drararia.fragments.NewsFragment;

/**
 * Opens the article bound to this row. The article is captured at bind time, so a rebound row
 * needs a new listener.
 */
public final class ArticleClickListener implements View.OnClickListener {

    public final NewsFragment.ArticleAdapter holder;
    public final Article article;

    public ArticleClickListener(final NewsFragment.ArticleAdapter holder,
                                final Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.openArticle(this.holder.fragment, this.article);
    }
}
