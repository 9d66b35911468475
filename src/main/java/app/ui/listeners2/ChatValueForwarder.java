package app.ui.listeners2;

/**
 * Casts each observed value to h.y.j_2 and passes it to holder2.a_4.
 */
public final class ChatValueForwarder implements h.r.u_2 {
    public final GiftsFragment.GiftAdapter holder2;

    public ChatValueForwarder(GiftsFragment.GiftAdapter holder2) {
        this.holder2 = holder2;
    }

    @Override
    public final void onChanged(Object arg1) {
        holder2.submitList((androidx.paging.PagedList) arg1);
    }
}
