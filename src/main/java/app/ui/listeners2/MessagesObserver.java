/*
 * Forwards each paged list of messages from the observed LiveData to the messages adapter through
 * submitList, keeping no state besides the adapter it was built with.
 */
package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.fragments.MessagesFragment;

/**
 * Submits paged messages to {@link MessagesFragment.MessagesAdapter}.
 */
public final class MessagesObserver implements Observer<PagedList> {

    @NonNull
    public final MessagesFragment.MessagesAdapter target;

    public MessagesObserver(@NonNull MessagesFragment.MessagesAdapter target) {
        this.target = target;
    }

    /**
     * LiveData calls this on the main thread for each new value, including null.
     */
    @Override
    public void onChanged(PagedList messages) {
        MessagesFragment.MessagesAdapter target = this.target;


        // Submit messages to the adapter
        target.submitList(messages);
    }
}
