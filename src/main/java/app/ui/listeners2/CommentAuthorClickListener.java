/*
 * Click handler bound to one comment in the comments adapter. A click opens the profile of that
 * comment's author through the MainActivity that hosts the adapter's fragment.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentAuthorClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter commentsAdapter;
    public final Comment comment;

    public CommentAuthorClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.commentsAdapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter commentsAdapter = this.commentsAdapter;
        Comment comment = this.comment;
        CommentsFragment commentFragment = commentsAdapter.fragment;
        // comment.user must be non-null, and the host activity must be a MainActivity, or the cast
        // below throws.
        int userId = comment.user.id;
        ((MainActivity) commentFragment.requireActivity()).openProfile(userId);
    }
}
