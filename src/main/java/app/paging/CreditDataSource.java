package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Credit;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import u.a0;

/**
 * Loads credits as a single page. m requests page 1, and both k and l are empty, so no page beyond
 * 1 is ever requested.
 */
public class CreditDataSource extends h.y.h_2<Integer, Credit> {
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Credit> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, Credit> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getCredits(1).enqueue(new u.f_2<Wrappers.Paginated<Credit>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<Credit>> call, a0<Wrappers.Paginated<Credit>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<Credit> body = response.b;
                    // Both neighbouring keys are null here, whereas the paged sources pass 2. With
                    // k empty, page 1 is all that is shown.
                    callback.a(body.data, null, null);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<Credit>> call, Throwable t) {
                // A failed call only sets ERROR.
                loadState.j(LoadState.ERROR);
            }
        });
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Credit> callback) {
    }

    /**
     * Each a() call creates a new source and passes it to source.j, so the latest loadState can be
     * reached from the factory.
     */
    public static class CreditDataSourceFactory extends h.y.e.a<Integer, Credit> {
        public h.r.t_2<CreditDataSource> source = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, Credit> a() {
            CreditDataSource source = new CreditDataSource();
            this.source.j(source);

            return source;
        }
    }
}
