/*
 * Hands PageSource a loader that fetches one page of notifications from the API service. The
 * nested Factory makes a new source on each create() call and publishes it, so observers can
 * always reach the source that is currently in use.
 */
package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Notification;

import app.api.ApiService;
import app.common.PageSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Pages the signed-in user's notifications, newest first.
 */
public class NotificationDataSource extends PageSource<Notification> {

    public NotificationDataSource() {
        // The ApiService is looked up in the registry on every page load, not once per source.
        super(page -> MainApplication.providerRegistry.get(ApiService.class).getNotifications(page));
    }

    /**
     * The newest source it made is kept in sourceLiveData.
     */
    public static class Factory extends DataSource.Factory<Integer, Notification> {
        public final MutableLiveData<NotificationDataSource> sourceLiveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Notification> create() {
            NotificationDataSource source = new NotificationDataSource();
            // postValue works from any thread, so create() may run off the main thread; observers
            // get the source later, on the main thread.
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
