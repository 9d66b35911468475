/*
 * Hands PageSource a loader that asks the registry's ApiService to search hashtags with the fixed
 * query and the requested page.
 */
package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Hashtag;

import app.api.ApiService;
import app.common.PageSource;

/**
 * Pages the hashtags that match a search query.
 */
public class HashtagDataSource extends PageSource<Hashtag> {

    public HashtagDataSource(String query) {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).searchHashtags(query, page));
    }
}
