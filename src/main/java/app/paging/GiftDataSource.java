package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Gift;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import u.a0;

/**
 * Loads gifts as a single page. m requests page 1, and both k and l are empty, so no other page is
 * ever requested.
 */
public class GiftDataSource extends h.y.h_2<Integer, Gift> {
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Gift> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, Gift> callback) {
        loadState.j(LoadState.LOADING);

        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        service.getGifts(1).enqueue(new u.f_2<Wrappers.Paginated<Gift>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<Gift>> call, a0<Wrappers.Paginated<Gift>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<Gift> body = response.b;
                    // Both neighbouring keys are null, whereas the paged sources pass 2. With k
                    // empty, page 1 is all that is loaded.
                    callback.a(body.data, null, null);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<Gift>> call, Throwable t) {
                // A failed call only sets ERROR.
                loadState.j(LoadState.ERROR);
            }
        });
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Gift> callback) {}

    /**
     * Each a() call creates a new source and passes it to source.j, so its loadState can be
     * reached from the factory.
     */
    public static class GiftDataSourceFactory extends h.y.e.a<Integer, Gift> {
        public h.r.t_2<GiftDataSource> source = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, Gift> a() {
            GiftDataSource source = new GiftDataSource();
            this.source.j(source);

            return source;
        }
    }
}
