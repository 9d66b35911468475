package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.fragments.ThreadsFragment;
import androidx.lifecycle.Observer;

/**
 * Passes each emitted list straight to the threads adapter; the value must be a PagedList or the
 * cast throws.
 */
public final class AdapterForwardObserver implements Observer {
    public final ThreadsFragment.ThreadsAdapter adapter;

    public AdapterForwardObserver(ThreadsFragment.ThreadsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        ThreadsFragment.ThreadsAdapter adapter = this.adapter;
        adapter.submitList((PagedList) obj);
    }
}
