package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to a PagedList and passes it to the messages adapter. Any other type
 * throws ClassCastException.
 */
public final class MessagesListObserver implements Observer {
    public final MessagesFragment.MessagesAdapter adapter;

    public MessagesListObserver(MessagesFragment.MessagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object pagedList) {
        adapter.submitList((androidx.paging.PagedList) pagedList);
    }
}
