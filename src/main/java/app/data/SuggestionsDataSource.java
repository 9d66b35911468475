package app.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;

import app.api.ApiService;
import app.common.PageSource;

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
    public static class Factory extends h.y.e.a<Integer, User> {
        public final h.r.t_2<SuggestionsDataSource> sourceData = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, User> a() {
            SuggestionsDataSource source = new SuggestionsDataSource();
            sourceData.j(source);
            return source;
        }
    }
}
