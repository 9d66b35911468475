package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Comment;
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
 * Pages the comments of one post, with postId fixed at construction. loadInitial requests page 1 and passes
 * 2 as the next key, and loadAfter requests params.key and passes params.key + 1. loadBefore is empty, so only forward
 * pages are requested.
 */
public class CommentDataSource extends PageKeyedDataSource<Integer, Comment> {
    public final int postId;
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    public CommentDataSource(int postId) {
        this.postId = postId;
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Comment> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Comment> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // Page 1 pairs with the key 2 passed below. Changing one without the other skips or
        // repeats a page.
        service.getClipComments(postId, 1).enqueue(new Callback<Wrappers.Paginated<Comment>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Comment>> call, Response<Wrappers.Paginated<Comment>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<Comment> body = response.body();
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Comment>> call, Throwable t) {
                // A failed call only sets ERROR and passes nothing to the callback.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Comment> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // params.key is the key from the previous load. Loading page 3, for example, hands back 4.
        service.getClipComments(postId, params.key).enqueue(new Callback<Wrappers.Paginated<Comment>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Comment>> call, Response<Wrappers.Paginated<Comment>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<Comment> body = response.body();
                    callback.onResult(body.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Comment>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Keeps postId so every source it creates reads the same post's comments. Each create() call
     * creates a new source and passes it to source.postValue.
     */
    public static class CommentDataSourceFactory extends DataSource.Factory<Integer, Comment> {
        public final int postId;
        public MutableLiveData<CommentDataSource> source = new MutableLiveData<>();

        public CommentDataSourceFactory(int postId) {
            this.postId = postId;
        }

        @Override
        public DataSource<Integer, Comment> create() {
            CommentDataSource source = new CommentDataSource(postId);
            this.source.postValue(source);

            return source;
        }
    }
}
