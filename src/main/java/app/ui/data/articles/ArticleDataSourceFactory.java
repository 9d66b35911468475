package app.ui.data.articles;

import app.api.ApiService;
import app.common.PageSource;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Article;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Makes the sources that page the server's articles, count to a page, that match q and belong to
 * one of the sections (any section while the list is empty). With showAd each page ends in an ad
 * row. sourceLiveData holds the newest source, so its loadState can be watched and it can be
 * invalidated to load again.
 */
public class ArticleDataSourceFactory extends DataSource.Factory<Integer, Article> {
    public final String q;
    public final boolean showAd;
    public final int count;
    public List<Integer> sections = new ArrayList<>();
    public final MutableLiveData<PageSource<Article>> sourceLiveData = new MutableLiveData<>();

    public ArticleDataSourceFactory(String q, boolean showAd, int count) {
        this.q = q;
        this.showAd = showAd;
        this.count = count;
    }

    @Override
    public DataSource<Integer, Article> create() {
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        PageSource<Article> source = new PageSource<Article>(page -> service.getArticles(q, sections, page, count)) {
            @Override
            public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Article> pageCallback) {
                super.loadInitial(params, new LoadInitialCallback<Integer, Article>() {
                    @Override
                    public void onResult(List<Article> data, Integer previousPageKey, Integer nextPageKey) {
                        pageCallback.onResult(withAd(data, 1), previousPageKey, nextPageKey);
                    }

                    @Override
                    public void onResult(List<Article> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) {
                        pageCallback.onResult(withAd(data, 1), position, totalCount, previousPageKey, nextPageKey);
                    }
                });
            }

            @Override
            public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Article> pageCallback) {
                super.loadAfter(params, new LoadCallback<Integer, Article>() {
                    @Override
                    public void onResult(List<Article> data, Integer adjacentKey) {
                        pageCallback.onResult(withAd(data, params.key), adjacentKey);
                    }
                });
            }
        };
        sourceLiveData.postValue(source);
        return source;
    }

    /**
     * The articles of a page, followed by an ad row (id -page, so each ad row keeps an id of its
     * own) while ads show and the page holds articles.
     */
    public List<Article> withAd(List<Article> articles, int page) {
        if (!showAd || articles.isEmpty()) {
            return articles;
        }
        List<Article> rows = new ArrayList<>(articles);
        Article ad = new Article();
        ad.id = -page;
        ad.ad = true;
        rows.add(ad);
        return rows;
    }
}
