package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.fragments.DiscoverFragment;
import androidx.lifecycle.Observer;

/**
 * Casts each observed value to h.y.j_2 and passes it to holder.a_4.
 */
public final class DiscoverObserver implements Observer {
    public final DiscoverFragment.SectionAdapter holder;

    public DiscoverObserver(DiscoverFragment.SectionAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object x1) {
        holder.submitList((PagedList) x1);
    }
}
