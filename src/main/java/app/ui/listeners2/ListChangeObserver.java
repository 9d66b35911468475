package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ListChangeObserver implements Observer {
    public final HashtagListFragment.HashtagAdapter owner;

    public ListChangeObserver(HashtagListFragment.HashtagAdapter hashtagAdapter) {
        this.owner = hashtagAdapter;
    }

    /**
     * Passes each update to the hashtag adapter; values must be PagedList instances.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.submitList((PagedList) obj);
    }
}
