package app.ui.data.sections;

import app.api.ApiService;
import app.common.PageSource;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.ArticleSection;

/**
 * Makes the sources that page the server's article sections. sourceLiveData holds the newest one.
 */
public class SectionDataSource extends h.y.e.a<Integer, ArticleSection> {
    public final h.r.t_2<PageSource<ArticleSection>> sourceLiveData = new h.r.t_2<>();

    @Override
    public h.y.e<Integer, ArticleSection> a() {
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        PageSource<ArticleSection> source = new PageSource<>(page -> service.getArticleSections(null, page));
        sourceLiveData.j(source);
        return source;
    }
}
