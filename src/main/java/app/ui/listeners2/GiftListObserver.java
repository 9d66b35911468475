package app.ui.listeners2;
import androidx.lifecycle.Observer;

/**
 * Passes each observed paged list to the gift adapter.
 */
public final class GiftListObserver implements Observer {
    public final GiftsFragment.GiftAdapter adapter;

    public GiftListObserver(GiftsFragment.GiftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object pagedList) {
        adapter.submitList((androidx.paging.PagedList) pagedList);
    }
}
