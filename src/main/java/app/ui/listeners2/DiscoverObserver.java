package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.fragments.DiscoverFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to a PagedList and passes it to the adapter.
 */
public final class DiscoverObserver implements Observer {
    public final DiscoverFragment.SectionAdapter adapter;

    public DiscoverObserver(DiscoverFragment.SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object pagedList) {
        adapter.submitList((PagedList) pagedList);
    }
}
