package app.common.core.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Message;

import app.api.ApiService;
import app.common.PageSource;

/**
 * Pages the messages of one thread, newest first.
 */
public class MessagesDataSource extends PageSource<Message> {

    public MessagesDataSource(int threadId) {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).getMessages(threadId, page));
    }

    /**
     * Every source it makes pages the same thread; the newest one is kept in sourceLiveData.
     */
    public static class MessagesDataSourceFactory extends h.y.e.a<Integer, Message> {
        public final int threadId;
        public final h.r.t_2<MessagesDataSource> sourceLiveData = new h.r.t_2<>();

        public MessagesDataSourceFactory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        public h.y.e<Integer, Message> a() {
            MessagesDataSource source = new MessagesDataSource(threadId);
            sourceLiveData.j(source);
            return source;
        }
    }
}
