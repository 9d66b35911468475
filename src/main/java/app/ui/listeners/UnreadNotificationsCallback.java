package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.UnreadNotifications;

/**
 * Puts the number of unread notifications into the main screen's state. A failed request leaves
 * the number as it was.
 */
public final class UnreadNotificationsCallback implements u.f_2<UnreadNotifications> {
    public final MainActivity.MainViewModel viewModel;

    public UnreadNotificationsCallback(MainActivity.MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(u.d<UnreadNotifications> call, u.a0<UnreadNotifications> response) {
        if (response.b()) {
            viewModel.unreadNotifications.setValue(response.b.count);
        }
    }

    @Override
    public void a(u.d<UnreadNotifications> call, Throwable t) {
    }
}
