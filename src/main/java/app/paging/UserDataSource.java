/*
 * Supplies user lists from the remote API to the Paging library in two ways. UserDataSource, built
 * by UserDataSourceFactory, requests one page of getFollowers at a time and steps the page number
 * forward after each successful response, while an unsuccessful or failed request only posts ERROR
 * and leaves the paging callback uncalled. Factory instead builds a PageSource around searchUsers
 * for a search query. Each factory publishes the newest source it created through a
 * MutableLiveData so observers can follow the current one.
 */
package app.paging;

import android.annotation.SuppressLint;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import app.common.PageSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the users for userId. isFollowing is sent with every request, and both values are fixed at
 * construction. loadInitial requests page 1 and passes 2, and loadAfter requests params.key and passes params.key + 1.
 * loadBefore is empty.
 */
@SuppressLint("LongLogTag")
public class UserDataSource extends PageKeyedDataSource<Integer, User> {
    /**
     * Passed unchanged as the second getFollowers argument on every page; which list it selects is
     * decided by the API.
     */
    public final boolean isFollowing;
    public final int userId;
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    public UserDataSource(int userId, boolean isFollowing) {
        this.userId = userId;
        this.isFollowing = isFollowing;
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, User> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // The request is enqueued, so loadInitial returns at once and the callback runs later,
        // when Retrofit delivers the response.
        service.getFollowers(userId, isFollowing, 1).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<User> body =  response.body();
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable t) {
                // Network errors and errors raised while building the request or reading the
                // response arrive here instead of in onResponse.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getFollowers(userId, isFollowing, params.key).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Paginated<User> body = response.body();
                    // Example: loading key 3 hands back 4, so the next loadAfter requests page 4.
                    callback.onResult(body.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Keeps userId and isFollowing so every source it creates queries the same list. Each create() call
     * passes the new source to source.postValue.
     */
    public static class UserDataSourceFactory extends DataSource.Factory<Integer, User> {
        public final boolean isFollowing;
        public final int userId;
        public MutableLiveData<UserDataSource> source = new MutableLiveData<>();

        public UserDataSourceFactory(int userId, boolean isFollowing) {
            this.userId = userId;
            this.isFollowing = isFollowing;
        }

        @Override
        public DataSource<Integer, User> create() {
            // Each new source carries the factory's userId and isFollowing, so a replacement
            // source asks for the same list again from page 1.
            UserDataSource source = new UserDataSource(userId, isFollowing);
            this.source.postValue(source);

            return source;
        }
    }

    /**
     * Makes sources that search the users by the query it holds; a new query takes effect with the
     * next source. The newest source is kept in dataSource.
     */
    public static class Factory extends DataSource.Factory<Integer, User> {
        public String query;
        public final MutableLiveData<PageSource<User>> dataSource = new MutableLiveData<>();

        public Factory(String query) {
            this.query = query;
        }

        @Override
        public DataSource<Integer, User> create() {
            // Copying the field into a local lets the lambda keep the query as it was at creation,
            // so a later assignment to query leaves a source already in use unchanged.
            String query = this.query;
            // ApiService is looked up each time PageSource calls this function with a page number,
            // not once when the source is built.
            PageSource<User> source = new PageSource<>(page -> MainApplication.providerRegistry.get(ApiService.class).searchUsers(query, page));
            // postValue may be called from any thread; observers of dataSource receive the new
            // source on the main thread after create() has returned.
            dataSource.postValue(source);
            return source;
        }
    }
}
