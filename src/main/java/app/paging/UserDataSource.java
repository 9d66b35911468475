package app.paging;

import android.annotation.SuppressLint;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import app.common.PageSource;
import u.a0;

/**
 * Pages the users for userId. isFollowing is sent with every request, and both values are fixed at
 * construction. m requests page 1 and passes 2, and k requests params.a and passes params.a + 1. l
 * is empty.
 */
@SuppressLint("LongLogTag")
public class UserDataSource extends h.y.h_2<Integer, User> {
    public final boolean isFollowing;
    public final int userId;
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    public UserDataSource(int userId, boolean isFollowing) {
        this.userId = userId;
        this.isFollowing = isFollowing;
    }

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, User> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, User> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // Page 1 here pairs with the key 2 passed below. Both must change together to keep page
        // numbers contiguous.
        service.getFollowers(userId, isFollowing, 1).enqueue(new u.f_2<Wrappers.Paginated<User>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<User>> call, a0<Wrappers.Paginated<User>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<User> body =  response.b;
                    callback.a(body.data, null, 2);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<User>> call, Throwable t) {
                // A failed call only sets ERROR and passes nothing to the callback.
                loadState.j(LoadState.ERROR);
            }
        });
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, User> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getFollowers(userId, isFollowing, params.a).enqueue(new u.f_2<Wrappers.Paginated<User>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<User>> call, a0<Wrappers.Paginated<User>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<User> body = response.b;
                    // The key handed back is one above the page just loaded, so page 3 gives 4.
                    callback.a(body.data, params.a + 1);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<User>> call, Throwable t) {
                loadState.j(LoadState.ERROR);
            }
        });
    }

    /**
     * Keeps userId and isFollowing so every source it creates queries the same list. Each a() call
     * passes the new source to source.j.
     */
    public static class UserDataSourceFactory extends h.y.e.a<Integer, User> {
        public final boolean isFollowing;
        public final int userId;
        public h.r.t_2<UserDataSource> source = new h.r.t_2<>();

        public UserDataSourceFactory(int userId, boolean isFollowing) {
            this.userId = userId;
            this.isFollowing = isFollowing;
        }

        @Override
        public h.y.e<Integer, User> a() {
            UserDataSource source = new UserDataSource(userId, isFollowing);
            this.source.j(source);

            return source;
        }
    }

    /**
     * Makes sources that search the users by the query it holds; a new query takes effect with the
     * next source. The newest source is kept in dataSource.
     */
    public static class Factory extends h.y.e.a<Integer, User> {
        public String query;
        public final h.r.t_2<PageSource<User>> dataSource = new h.r.t_2<>();

        public Factory(String query) {
            this.query = query;
        }

        @Override
        public h.y.e<Integer, User> a() {
            String query = this.query;
            PageSource<User> source = new PageSource<>(page -> MainApplication.providerRegistry.get(ApiService.class).searchUsers(query, page));
            dataSource.j(source);
            return source;
        }
    }
}
