package app.paging;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.common.LoadState;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.ClipSection;
import com.drararia.drararia.data.models.Wrappers;

import u.a0;

/**
 * Pages clip sections by page number. m requests page 1 and passes 2 as the following key, and k
 * requests params.a and passes params.a + 1. l is empty, so no earlier pages are ever requested.
 * loadState starts IDLE, turns LOADING before each request, then LOADED or ERROR.
 */
@SuppressLint("LongLogTag")
public class ClipDataSource extends h.y.h_2<Integer, ClipSection> {
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, ClipSection> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, ClipSection> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // The first argument is null in both requests. Page 1 here must match the key 2 handed to
        // the callback below, so that k continues with 2, 3, 4 without gaps.
        service.getClipSections(null, 1).enqueue(new u.f_2<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<ClipSection>> call, a0<Wrappers.Paginated<ClipSection>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<ClipSection> body = response.b;
                    callback.a(body.data, null, 2);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                // A failed call only sets ERROR. Nothing here repeats the request.
                loadState.j(LoadState.ERROR);
            }
        });
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, ClipSection> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // params.a is the key given by the previous load. After page 2 is loaded, for example, the
        // next key is 3.
        service.getClipSections(null, params.a).enqueue(new u.f_2<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<ClipSection>> call, a0<Wrappers.Paginated<ClipSection>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<ClipSection> body = response.b;
                    callback.a(body.data, params.a + 1);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                loadState.j(LoadState.ERROR);
            }
        });
    }

    /**
     * Each a() call builds a new source and passes it to source.j, so the newest instance and its
     * loadState can be reached from the factory.
     */
    public static class ClipDataSourceFactory extends h.y.e.a<Integer, ClipSection> {
        public h.r.t_2<ClipDataSource> source = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, ClipSection> a() {
            ClipDataSource source = new ClipDataSource();
            this.source.j(source);

            return source;
        }
    }
}
