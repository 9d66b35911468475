package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Gift;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads gifts as a single page. loadInitial requests page 1, and both loadAfter and loadBefore are empty, so no other page is
 * ever requested.
 */
public class GiftDataSource extends PageKeyedDataSource<Integer, Gift> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Gift> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Gift> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getGifts(1).enqueue(new Callback<Wrappers.Paginated<Gift>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Gift>> call, Response<Wrappers.Paginated<Gift>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<Gift> body = response.body();
                    // Both neighbouring keys are null, whereas the paged sources pass 2. With loadAfter
                    // empty, page 1 is all that is loaded.
                    callback.onResult(body.data, null, null);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Gift>> call, Throwable t) {
                // A failed call only sets ERROR.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Gift> callback) {}

    /**
     * Each create() call creates a new source and passes it to source.postValue, so its loadState can be
     * reached from the factory.
     */
    public static class GiftDataSourceFactory extends DataSource.Factory<Integer, Gift> {
        public MutableLiveData<GiftDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Gift> create() {
            GiftDataSource source = new GiftDataSource();
            this.source.postValue(source);

            return source;
        }
    }
}
