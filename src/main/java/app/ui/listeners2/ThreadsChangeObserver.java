package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.ThreadsFragment;

public final class ThreadsChangeObserver implements Observer {
    public final ThreadsFragment.ThreadsAdapter owner;

    public ThreadsChangeObserver(ThreadsFragment.ThreadsAdapter threadsAdapter) {
        this.owner = threadsAdapter;
    }

    /**
     * Forwards each emitted value to the threads adapter; it must be an h.y.j_2.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.a_4.d((h.y.j_2) obj);
    }
}
