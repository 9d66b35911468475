package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.LoadState;
import u.a0;

/**
 * Pages the comments of one post, with postId fixed at construction. m requests page 1 and passes
 * 2 as the next key, and k requests params.a and passes params.a + 1. l is empty, so only forward
 * pages are requested.
 */
public class CommentDataSource extends h.y.h_2<Integer, Comment> {
    public final int postId;
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    public CommentDataSource(int postId) {
        this.postId = postId;
    }

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Comment> callback) {
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, Comment> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // Page 1 pairs with the key 2 passed below. Changing one without the other skips or
        // repeats a page.
        service.getClipComments(postId, 1).enqueue(new u.f_2<Wrappers.Paginated<Comment>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<Comment>> call, a0<Wrappers.Paginated<Comment>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<Comment> body = response.b;
                    callback.a(body.data, null, 2);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<Comment>> call, Throwable t) {
                // A failed call only sets ERROR and passes nothing to the callback.
                loadState.j(LoadState.ERROR);
            }
        });
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Comment> callback) {
        loadState.j(LoadState.LOADING);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        // params.a is the key from the previous load. Loading page 3, for example, hands back 4.
        service.getClipComments(postId, params.a).enqueue(new u.f_2<Wrappers.Paginated<Comment>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<Comment>> call, a0<Wrappers.Paginated<Comment>> response) {
                response.a();

                if (response.b()) {
                    Wrappers.Paginated<Comment> body = response.b;
                    callback.a(body.data, params.a + 1);
                    loadState.j(LoadState.LOADED);
                } else {
                    loadState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<Comment>> call, Throwable t) {
                loadState.j(LoadState.ERROR);
            }
        });
    }

    /**
     * Keeps postId so every source it creates reads the same post's comments. Each a() call
     * creates a new source and passes it to source.j.
     */
    public static class CommentDataSourceFactory extends h.y.e.a<Integer, Comment> {
        public final int postId;
        public h.r.t_2<CommentDataSource> source = new h.r.t_2<>();

        public CommentDataSourceFactory(int postId) {
            this.postId = postId;
        }

        @Override
        public h.y.e<Integer, Comment> a() {
            CommentDataSource source = new CommentDataSource(postId);
            this.source.j(source);

            return source;
        }
    }
}
