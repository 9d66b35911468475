package app.core.main.data;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Thread;

import app.api.ApiService;
import app.common.PageSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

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
    public static class Factory extends DataSource.Factory<Integer, Thread> {
        public final MutableLiveData<ThreadsDataSource> sourceLiveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Thread> create() {
            ThreadsDataSource source = new ThreadsDataSource();
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
