package app.client.core.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.fragments.DiscoverFragment;

/**
 * Hands each paged list of a discover row's clips to the row's adapter.
 */
public final class ClipsPagedListObserver implements Observer<PagedList<Clip>> {
    public final DiscoverFragment.ClipAdapter adapter;

    public ClipsPagedListObserver(DiscoverFragment.ClipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<Clip> clips) {
        adapter.submitList(clips);
    }
}
