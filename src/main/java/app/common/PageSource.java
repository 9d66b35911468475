package app.common;

import com.drararia.drararia.data.models.Wrappers;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import retrofit2.Call;
import u.a0;

/**
 * Pages a list that the server hands out by page number. m requests page 1 and passes 2, k requests
 * params.a and passes params.a + 1; l is empty, so no earlier pages are requested. loadState starts
 * IDLE, turns LOADING before each request, then LOADED or ERROR.
 */
public class PageSource<T> extends h.y.h_2<Integer, T> {

    /** The request for one page. */
    public interface Request<T> {
        Call<Wrappers.Paginated<T>> page(int page);
    }

    public final Request<T> request;
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    public PageSource(Request<T> request) {
        this.request = request;
    }

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, T> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, T> callback) {
        load(1, (data, next) -> callback.a(data, null, next));
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, T> callback) {
        load(params.a, callback::a);
    }

    private void load(int page, BiConsumer<List<T>, Integer> result) {
        loadState.j(LoadState.LOADING);
        request.page(page).enqueue(new u.f_2<Wrappers.Paginated<T>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<T>> call, a0<Wrappers.Paginated<T>> response) {
                if (response.b()) {
                    result.accept(response.b.data, page + 1);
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
        public final h.r.t_2<PageSource<T>> sourceLiveData = new h.r.t_2<>();
        private final Supplier<PageSource<T>> source;

        public Factory(Supplier<PageSource<T>> source) {
            this.source = source;
        }

        @Override
        public h.y.e<Integer, T> a() {
            PageSource<T> created = source.get();
            sourceLiveData.j(created);
            return created;
        }
    }
}
