package app.ui.listeners2;

/**
 * Casts each observed value to h.y.j_2 and passes it to holder.a_4. Any other type throws
 * ClassCastException.
 */
public final class ValueForwarder implements h.r.u_2 {
    public final ChatAdapter.Holder holder;

    public ValueForwarder(ChatAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object arg1) {
        holder.a_4.d((h.y.j_2) arg1);
    }
}
