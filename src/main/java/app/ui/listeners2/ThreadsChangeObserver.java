package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.fragments.ThreadsFragment;

public final class ThreadsChangeObserver implements Observer {
    public final ThreadsFragment.ThreadsAdapter owner;

    public ThreadsChangeObserver(ThreadsFragment.ThreadsAdapter threadsAdapter) {
        this.owner = threadsAdapter;
    }

    /**
     * Forwards each emitted value to the threads adapter; it must be a PagedList.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.submitList((PagedList) obj);
    }
}
