/*
 * Opens a news article when its row is clicked by passing the adapter's fragment and the article
 * bound to this listener to NewsFragment.openArticle.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.data.models.Article;
import com.drararia.drararia.fragments.NewsFragment;

public final class ArticleClickListener implements View.OnClickListener {

    /**
     * Held so the click can reach the fragment that openArticle needs.
     */
    public final NewsFragment.ArticleAdapter adapter;
    public final Article article;

    public ArticleClickListener(final NewsFragment.ArticleAdapter adapter,
                                final Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.openArticle(this.adapter.fragment, this.article);
    }
}
