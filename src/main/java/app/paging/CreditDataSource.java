package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Credit;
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
 * Loads credits as a single page. loadInitial requests page 1, and both loadAfter and loadBefore are empty, so no page beyond
 * 1 is ever requested.
 */
public class CreditDataSource extends PageKeyedDataSource<Integer, Credit> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Credit> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Credit> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getCredits(1).enqueue(new Callback<Wrappers.Paginated<Credit>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Credit>> call, Response<Wrappers.Paginated<Credit>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<Credit> body = response.body();
                    // Both neighbouring keys are null here, whereas the paged sources pass 2. With
                    // loadAfter empty, page 1 is all that is shown.
                    callback.onResult(body.data, null, null);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Credit>> call, Throwable t) {
                // A failed call only sets ERROR.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Credit> callback) {
    }

    /**
     * Each create() call creates a new source and passes it to source.postValue, so the latest loadState can be
     * reached from the factory.
     */
    public static class CreditDataSourceFactory extends DataSource.Factory<Integer, Credit> {
        public MutableLiveData<CreditDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Credit> create() {
            CreditDataSource source = new CreditDataSource();
            this.source.postValue(source);

            return source;
        }
    }
}
