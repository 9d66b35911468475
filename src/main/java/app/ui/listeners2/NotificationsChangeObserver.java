package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.fragments.NotificationsFragment;

public final class NotificationsChangeObserver implements Observer {
    public final NotificationsFragment.NotificationsAdapter owner;

    public NotificationsChangeObserver(NotificationsFragment.NotificationsAdapter notificationsAdapter) {
        this.owner = notificationsAdapter;
    }

    /**
     * Forwards each emitted value to the notifications adapter; it must be a PagedList or the cast
     * throws.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.submitList((PagedList) obj);
    }
}
