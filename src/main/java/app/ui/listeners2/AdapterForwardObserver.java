package app.ui.listeners2;

/**
 * Passes each emitted list straight to the threads adapter; the value must be an h.y.j_2 or the
 * cast throws.
 */
public final class AdapterForwardObserver implements h.r.u_2 {
    public final ThreadsFragment.ThreadsAdapter adapter;

    public AdapterForwardObserver(ThreadsFragment.ThreadsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        h.y.k_2 adapter = this.adapter;
        adapter.a_4.d((h.y.j_2) obj);
    }
}
