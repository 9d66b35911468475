/*
 * Click handler tied to one article row; a click passes the adapter's fragment and that article to
 * NewsFragment.openArticle.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.data.models.Article;
import com.drararia.drararia.fragments.NewsFragment;

public final class NewsArticleClickHandler implements View.OnClickListener {
    public final NewsFragment.ArticleAdapter adapter;
    public final Article article;

    public NewsArticleClickHandler(NewsFragment.ArticleAdapter articleAdapter, Article article) {
        this.adapter = articleAdapter;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.ArticleAdapter articleAdapter = this.adapter;
        // adapter.fragment is read at click time rather than when the listener is built.
        NewsFragment.openArticle(articleAdapter.fragment, this.article);
    }
}
