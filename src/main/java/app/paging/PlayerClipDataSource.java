package app.paging;

import android.os.Bundle;

import app.client.core.data.FilteredClipDataSource;
import app.common.LoadState;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the clips of the player by page number, filtered by the player's params: the keys of a
 * clip grid's params ("mine", "liked", "saved", "following", "user", "song", "languages",
 * "sections", "hashtags") and "first", the clip to show before the others. networkState turns
 * LOADING before each request, then LOADED or ERROR. With a "player" native ad in the advertisement
 * settings, an ad page (a clip whose id is below 0) follows every interval of clips.
 */
public class PlayerClipDataSource extends PageKeyedDataSource<Integer, Clip> {
    public final MutableLiveData<LoadState> networkState = new MutableLiveData<>(LoadState.IDLE);
    public final Bundle params;
    public final Advertisement adPages = com.facebook.internal.f0.AppHelpers.advertisement("player", "native");
    public int clipsLoaded;

    public PlayerClipDataSource(Bundle params) {
        this.params = params;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Clip> callback) {
        load(1, data -> callback.onResult(data, null, 2));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Clip> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Clip> callback) {
        load(params.key, data -> callback.onResult(data, params.key + 1));
    }

    private void load(int page, java.util.function.Consumer<List<Clip>> result) {
        networkState.postValue(LoadState.LOADING);
        FilteredClipDataSource.search(params, page).enqueue(new Callback<Wrappers.Paginated<Clip>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Clip>> call, Response<Wrappers.Paginated<Clip>> response) {
                if (response.isSuccessful()) {
                    result.accept(withAdPages(response.body().data));
                    networkState.postValue(LoadState.LOADED);
                } else {
                    networkState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Clip>> call, Throwable t) {
                networkState.postValue(LoadState.ERROR);
            }
        });
    }

    private List<Clip> withAdPages(List<Clip> clips) {
        if (adPages == null || adPages.getInterval() < 1) {
            return clips;
        }
        List<Clip> pages = new ArrayList<>();
        for (Clip clip : clips) {
            pages.add(clip);
            if (++clipsLoaded % adPages.getInterval() == 0) {
                Clip adPage = new Clip();
                adPage.id = -clipsLoaded;
                pages.add(adPage);
            }
        }
        return pages;
    }

    /** Each create() makes a new source and hands it to sourceLiveData, so a refresh reaches the newest. */
    public static class Factory extends DataSource.Factory<Integer, Clip> {
        public final MutableLiveData<PlayerClipDataSource> sourceLiveData = new MutableLiveData<>();
        public final Bundle params;

        public Factory(Bundle params) {
            this.params = params;
        }

        @Override
        public DataSource<Integer, Clip> create() {
            PlayerClipDataSource source = new PlayerClipDataSource(params);
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
