package app.paging;

import android.os.Bundle;

import app.client.core.data.FilteredClipDataSource;
import app.common.LoadState;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the clips of the player by page number, filtered by the player's params: the keys of a
 * clip grid's params ("mine", "liked", "saved", "following", "user", "song", "languages",
 * "sections", "hashtags") and "first", the clip to show before the others. networkState turns
 * LOADING before each request, then LOADED or ERROR. With a "player" native ad in the advertisement
 * settings, an ad page (a clip whose id is below 0) follows every interval of clips.
 */
public class PlayerClipDataSource extends h.y.h_2<Integer, Clip> {
    public final h.r.t_2<LoadState> networkState = new h.r.t_2<>(LoadState.IDLE);
    public final Bundle params;
    public final Advertisement adPages = com.facebook.internal.f0.e.y("player", "native");
    public int clipsLoaded;

    public PlayerClipDataSource(Bundle params) {
        this.params = params;
    }

    @Override
    public void m(h.y.h_2.e<Integer> params, h.y.h_2.c<Integer, Clip> callback) {
        load(1, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Clip> callback) {
    }

    @Override
    public void k(h.y.h_2.f_2<Integer> params, h.y.h_2.a<Integer, Clip> callback) {
        load(params.a, data -> callback.a(data, params.a + 1));
    }

    private void load(int page, java.util.function.Consumer<List<Clip>> result) {
        networkState.j(LoadState.LOADING);
        FilteredClipDataSource.search(params, page).enqueue(new u.f_2<Wrappers.Paginated<Clip>>() {
            @Override
            public void b(u.d<Wrappers.Paginated<Clip>> call, u.a0<Wrappers.Paginated<Clip>> response) {
                if (response.b()) {
                    result.accept(withAdPages(response.b.data));
                    networkState.j(LoadState.LOADED);
                } else {
                    networkState.j(LoadState.ERROR);
                }
            }

            @Override
            public void a(u.d<Wrappers.Paginated<Clip>> call, Throwable t) {
                networkState.j(LoadState.ERROR);
            }
        });
    }

    private List<Clip> withAdPages(List<Clip> clips) {
        if (adPages == null || adPages.getInterval() < 1) {
            return clips;
        }
        List<Clip> pages = new ArrayList<>();
        for (Clip clip : clips) {
            pages.add(clip);
            if (++clipsLoaded % adPages.getInterval() == 0) {
                Clip adPage = new Clip();
                adPage.id = -clipsLoaded;
                pages.add(adPage);
            }
        }
        return pages;
    }

    /** Each a() makes a new source and hands it to sourceLiveData, so a refresh reaches the newest. */
    public static class Factory extends h.y.e.a<Integer, Clip> {
        public final h.r.t_2<PlayerClipDataSource> sourceLiveData = new h.r.t_2<>();
        public final Bundle params;

        public Factory(Bundle params) {
            this.params = params;
        }

        @Override
        public h.y.e<Integer, Clip> a() {
            PlayerClipDataSource source = new PlayerClipDataSource(params);
            sourceLiveData.j(source);
            return source;
        }
    }
}
