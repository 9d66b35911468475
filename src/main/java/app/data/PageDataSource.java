package app.data;

import app.common.LoadState;
import com.drararia.drararia.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import retrofit2.Call;

/**
 * Pages a list from the server by page number, each page's request made by the given function.
 * loadState turns LOADING before each request, then LOADED or ERROR.
 */
public class PageDataSource<T> extends h.y.h_2<Integer, T> {
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);
    private final IntFunction<Call<Wrappers.Paginated<T>>> request;

    public PageDataSource(IntFunction<Call<Wrappers.Paginated<T>>> request) {
        this.request = request;
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, T> callback) {
        load(1, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, T> callback) {
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, T> callback) {
        load(params.a, data -> callback.a(data, params.a + 1));
    }

    private void load(int page, Consumer<List<T>> result) {
        loadState.j(LoadState.LOADING);
        request.apply(page).enqueue(new u.f_2<Wrappers.Paginated<T>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<T>> call, u.a0<Wrappers.Paginated<T>> response) {
                if (response.b()) {
                    result.accept(response.b.data);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<T>> call, Throwable t) {
                loadState.j(LoadState.ERROR);
            }
        });
    }

    /** Each a() makes a new source and hands it to sourceLiveData, so a refresh reaches the newest. */
    public static class Factory<T> extends h.y.e.a<Integer, T> {
        public final h.r.t_2<PageDataSource<T>> sourceLiveData = new h.r.t_2<>();
        private final Supplier<PageDataSource<T>> source;

        public Factory(Supplier<PageDataSource<T>> source) {
            this.source = source;
        }

        @Override
        public h.y.e<Integer, T> a() {
            PageDataSource<T> created = source.get();
            sourceLiveData.j(created);
            return created;
        }
    }
}
