package app.paging;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Notification;

import app.api.ApiService;
import app.common.PageSource;

/**
 * Pages the signed-in user's notifications, newest first.
 */
public class NotificationDataSource extends PageSource<Notification> {

    public NotificationDataSource() {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).getNotifications(page));
    }

    /**
     * The newest source it made is kept in sourceLiveData.
     */
    public static class Factory extends h.y.e.a<Integer, Notification> {
        public final h.r.t_2<NotificationDataSource> sourceLiveData = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, Notification> a() {
            NotificationDataSource source = new NotificationDataSource();
            sourceLiveData.j(source);
            return source;
        }
    }
}
