/*
 * Forwards each PagedList emitted by the observed LiveData to the clip grid adapter's submitList;
 * a value of any other type makes the cast throw.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.fragments.ClipGridFragment;

public final class ClipListObserver implements Observer {

    public final ClipGridFragment.ClipAdapter owner;

    public ClipListObserver(final ClipGridFragment.ClipAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object pagedList) {
        this.owner.submitList((PagedList) pagedList);
    }
}
