/*
 * Click handler bound to one comment; it does the same as CommentAuthorClickListener and opens the
 * profile of the comment's user through the hosting MainActivity.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentUserClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentUserClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.adapter;
        Comment comment = this.comment;
        CommentsFragment commentFragment = adapter.fragment;
        // comment.user must be non-null, and the host activity must be a MainActivity, or the cast
        // below throws.
        int userId = comment.user.id;
        ((MainActivity) commentFragment.requireActivity()).openProfile(userId);
    }
}
