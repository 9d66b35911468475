package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.NotificationsFragment;

public final class NotificationsChangeObserver implements Observer {
    public final NotificationsFragment.NotificationsAdapter owner;

    public NotificationsChangeObserver(NotificationsFragment.NotificationsAdapter notificationsAdapter) {
        this.owner = notificationsAdapter;
    }

    /**
     * Forwards each emitted value to the notifications adapter; it must be an h.y.j_2 or the cast
     * throws.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.a_4.d((h.y.j_2) obj);
    }
}
