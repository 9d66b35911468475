package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.fragments.DiscoverFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to h.y.j_2 and passes it to adapter.a_4.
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
