package app.common;

import com.drararia.drararia.data.models.Wrappers;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages a list that the server hands out by page number. loadInitial requests page 1 and passes 2, loadAfter requests
 * params.key and passes params.key + 1; loadBefore is empty, so no earlier pages are requested. loadState starts
 * IDLE, turns LOADING before each request, then LOADED or ERROR.
 */
public class PageSource<T> extends PageKeyedDataSource<Integer, T> {

    /** The request for one page. */
    public interface Request<T> {
        Call<Wrappers.Paginated<T>> page(int page);
    }

    public final Request<T> request;
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    public PageSource(Request<T> request) {
        this.request = request;
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
        load(1, (data, next) -> callback.onResult(data, null, next));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        load(params.key, callback::onResult);
    }

    private void load(int page, BiConsumer<List<T>, Integer> result) {
        loadState.postValue(LoadState.LOADING);
        request.page(page).enqueue(new Callback<Wrappers.Paginated<T>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<T>> call, Response<Wrappers.Paginated<T>> response) {
                if (response.isSuccessful()) {
                    result.accept(response.body().data, page + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<T>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /** Each create() makes a new source and hands it to sourceLiveData, so a refresh reaches the newest. */
    public static class Factory<T> extends DataSource.Factory<Integer, T> {
        public final MutableLiveData<PageSource<T>> sourceLiveData = new MutableLiveData<>();
        private final Supplier<PageSource<T>> source;

        public Factory(Supplier<PageSource<T>> source) {
            this.source = source;
        }

        @Override
        public DataSource<Integer, T> create() {
            PageSource<T> created = source.get();
            sourceLiveData.postValue(created);
            return created;
        }
    }
}
