package app.common.core.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Message;

import app.api.ApiService;
import app.common.PageSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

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
    public static class MessagesDataSourceFactory extends DataSource.Factory<Integer, Message> {
        public final int threadId;
        public final MutableLiveData<MessagesDataSource> sourceLiveData = new MutableLiveData<>();

        public MessagesDataSourceFactory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        public DataSource<Integer, Message> create() {
            MessagesDataSource source = new MessagesDataSource(threadId);
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
