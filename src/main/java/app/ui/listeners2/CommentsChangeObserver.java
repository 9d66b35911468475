package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentsChangeObserver implements Observer {
    public final CommentsFragment.CommentsAdapter owner;

    public CommentsChangeObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.owner = commentsAdapter;
    }

    /**
     * Forwards each emitted value to the adapter; it must be a PagedList or the cast throws.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.submitList((androidx.paging.PagedList) obj);
    }
}
