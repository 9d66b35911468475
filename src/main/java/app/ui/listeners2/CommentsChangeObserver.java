package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentsChangeObserver implements Observer {
    public final CommentsFragment.CommentsAdapter owner;

    public CommentsChangeObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.owner = commentsAdapter;
    }

    /**
     * Forwards each emitted value to the adapter; it must be an h.y.j_2 or the cast throws.
     */
    @Override
    public final void onChanged(Object obj) {
        this.owner.a_4.d((h.y.j_2) obj);
    }
}
