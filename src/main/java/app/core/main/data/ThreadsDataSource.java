package app.core.main.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Thread;

import app.api.ApiService;
import app.common.PageSource;

/**
 * Pages the signed-in user's conversations, the one with the newest message first.
 */
public class ThreadsDataSource extends PageSource<Thread> {

    public ThreadsDataSource() {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).getThreads(page));
    }

    /**
     * The newest source it made is kept in sourceLiveData.
     */
    public static class Factory extends h.y.e.a<Integer, Thread> {
        public final h.r.t_2<ThreadsDataSource> sourceLiveData = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, Thread> a() {
            ThreadsDataSource source = new ThreadsDataSource();
            sourceLiveData.j(source);
            return source;
        }
    }
}
