package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to a PagedList and passes it to the messages adapter. Any other type
 * throws ClassCastException.
 */
public final class MessagesListObserver implements Observer {
    public final MessagesFragment.MessagesAdapter holder;

    public MessagesListObserver(MessagesFragment.MessagesAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object arg1) {
        holder.submitList((androidx.paging.PagedList) arg1);
    }
}
