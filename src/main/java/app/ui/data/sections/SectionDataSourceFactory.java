/*
 * Creates a new paging source for the server's article sections each time the paging library asks
 * for one. It also publishes that source so observers can watch it or invalidate it.
 */
package app.ui.data.sections;

import app.api.ApiService;
import app.common.PageSource;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.ArticleSection;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Makes the sources that page the server's article sections. sourceLiveData holds the newest one.
 */
public class SectionDataSourceFactory extends DataSource.Factory<Integer, ArticleSection> {
    public final MutableLiveData<PageSource<ArticleSection>> sourceLiveData = new MutableLiveData<>();

    @Override
    public DataSource<Integer, ArticleSection> create() {
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // The first argument to getArticleSections is always null; PageSource supplies the page
        // number.
        PageSource<ArticleSection> source = new PageSource<>(page -> service.getArticleSections(null, page));
        // postValue rather than setValue lets create() run off the main thread; observers see the
        // new source only once the main thread handles the post.
        sourceLiveData.postValue(source);
        return source;
    }
}
