package app.ui.listeners2;
import androidx.lifecycle.Observer;

/**
 * Passes each observed paged list to the gift adapter.
 */
public final class GiftListObserver implements Observer {
    public final GiftsFragment.GiftAdapter holder2;

    public GiftListObserver(GiftsFragment.GiftAdapter holder2) {
        this.holder2 = holder2;
    }

    @Override
    public final void onChanged(Object arg1) {
        holder2.submitList((androidx.paging.PagedList) arg1);
    }
}
