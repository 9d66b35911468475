/*
 * Pages follow suggestions by handing each page number to ApiService.getSuggestions through
 * PageSource. The Factory builds a fresh source on every create(), as paging does after an
 * invalidate, and posts it to sourceData so observers can reach the current source.
 */
package app.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;

import app.api.ApiService;
import app.common.PageSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Pages the users the server suggests to follow.
 */
public class SuggestionsDataSource extends PageSource<User> {

    public SuggestionsDataSource() {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).getSuggestions(page));
    }

    /**
     * The newest source it made is kept in sourceData.
     */
    public static class Factory extends DataSource.Factory<Integer, User> {
        public final MutableLiveData<SuggestionsDataSource> sourceData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, User> create() {
            SuggestionsDataSource source = new SuggestionsDataSource();
            // postValue lets create() run on a paging background thread; the value reaches
            // observers later, on the main thread.
            sourceData.postValue(source);
            return source;
        }
    }
}
