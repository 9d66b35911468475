package app.paging;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.common.LoadState;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.ClipSection;
import com.drararia.drararia.data.models.Wrappers;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Pages clip sections by page number. loadInitial requests page 1 and passes 2 as the following key, and loadAfter
 * requests params.key and passes params.key + 1. loadBefore is empty, so no earlier pages are ever requested.
 * loadState starts IDLE, turns LOADING before each request, then LOADED or ERROR.
 */
@SuppressLint("LongLogTag")
public class ClipDataSource extends PageKeyedDataSource<Integer, ClipSection> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, ClipSection> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, ClipSection> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // The first argument is null in both requests. Page 1 here must match the key 2 handed to
        // the callback below, so that loadAfter continues with 2, 3, 4 without gaps.
        service.getClipSections(null, 1).enqueue(new Callback<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<ClipSection>> call, Response<Wrappers.Paginated<ClipSection>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<ClipSection> body = response.body();
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                // A failed call only sets ERROR. Nothing here repeats the request.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, ClipSection> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // params.key is the key given by the previous load. After page 2 is loaded, for example, the
        // next key is 3.
        service.getClipSections(null, params.key).enqueue(new Callback<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<ClipSection>> call, Response<Wrappers.Paginated<ClipSection>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<ClipSection> body = response.body();
                    callback.onResult(body.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Each create() call builds a new source and passes it to source.postValue, so the newest instance and its
     * loadState can be reached from the factory.
     */
    public static class ClipDataSourceFactory extends DataSource.Factory<Integer, ClipSection> {
        public MutableLiveData<ClipDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, ClipSection> create() {
            ClipDataSource source = new ClipDataSource();
            this.source.postValue(source);

            return source;
        }
    }
}
