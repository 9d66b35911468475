package app.ui.data.articles;

import app.api.ApiService;
import app.common.PageSource;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the sources that page the server's articles, count to a page, that match q and belong to
 * one of the sections (any section while the list is empty). With showAd each page ends in an ad
 * row. sourceLiveData holds the newest source, so its loadState can be watched and it can be
 * invalidated to load again.
 */
public class ArticleDataSource extends h.y.e.a<Integer, Article> {
    public final String q;
    public final boolean showAd;
    public final int count;
    public List<Integer> sections = new ArrayList<>();
    public final h.r.t_2<PageSource<Article>> sourceLiveData = new h.r.t_2<>();

    public ArticleDataSource(String q, boolean showAd, int count) {
        this.q = q;
        this.showAd = showAd;
        this.count = count;
    }

    @Override
    public h.y.e<Integer, Article> a() {
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        PageSource<Article> source = new PageSource<Article>(page -> service.getArticles(q, sections, page, count)) {
            @Override
            public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, Article> pageCallback) {
                super.m(params, new h.y.h_2.c<Integer, Article>(null) {
                    @Override
                    public void a(List<Article> data, Integer previousPageKey, Integer nextPageKey) {
                        pageCallback.a(withAd(data, 1), previousPageKey, nextPageKey);
                    }
                });
            }

            @Override
            public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Article> pageCallback) {
                super.k(params, new h.y.h_2.a<Integer, Article>(null) {
                    @Override
                    public void a(List<Article> data, Integer adjacentKey) {
                        pageCallback.a(withAd(data, params.a), adjacentKey);
                    }
                });
            }
        };
        sourceLiveData.j(source);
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
