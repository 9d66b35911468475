package app.ui.listeners2;

import androidx.lifecycle.Observer;

public final class ListChangeObserver implements Observer {
    public final HashtagsFragment.HashtagAdapter owner;

    public ListChangeObserver(HashtagsFragment.HashtagAdapter hashtagAdapter) {
        this.owner = hashtagAdapter;
    }

    /**
     * Passes each update to the hashtag adapter; values must be h.y.j_2 instances.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.a_4.d((h.y.j_2) obj);
    }
}
