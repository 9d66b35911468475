package app.client.core.data;

import android.os.Bundle;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.PageSource;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Pages the clips that match a bundle of filters, as MainActivity.openClips and the discover rows
 * build it: "mine", "liked", "saved" and "following" count by presence, "user" and "song" are ids,
 * "languages", "sections" and "hashtags" are lists.
 */
public class FilteredClipDataSource extends PageSource<Clip> {

    public FilteredClipDataSource(Bundle params) {
        super(page -> search(params, page));
    }

    /** The request for a page of the clips that match the filters; "first" names a clip to put first. */
    public static Call<Wrappers.Paginated<Clip>> search(Bundle params, int page) {
        return MainApplication.providerRegistry.get(ApiService.class).searchClips(flag(params, "mine"), null,
                flag(params, "liked"), flag(params, "saved"), flag(params, "following"), id(params, "user"), id(params, "song"),
                params.getStringArrayList("languages"), params.getIntegerArrayList("sections"),
                params.getStringArrayList("hashtags"), null, null, id(params, "first"), null, null, page, null);
    }

    private static Boolean flag(Bundle params, String name) {
        return params.containsKey(name) ? Boolean.TRUE : null;
    }

    private static Integer id(Bundle params, String name) {
        return params.containsKey(name) ? params.getInt(name) : null;
    }

    /**
     * Every source it makes filters by the same bundle; the newest one is kept in source.
     */
    public static class FilteredClipDataSourceFactory extends DataSource.Factory<Integer, Clip> {
        public final Bundle params;
        public final MutableLiveData<FilteredClipDataSource> source = new MutableLiveData<>();

        public FilteredClipDataSourceFactory(Bundle params) {
            this.params = params;
        }

        @Override
        public DataSource<Integer, Clip> create() {
            FilteredClipDataSource source = new FilteredClipDataSource(params);
            this.source.postValue(source);
            return source;
        }
    }
}
