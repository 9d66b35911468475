/*
 * Reports a comment. Logged-in users are sent to the hosting MainActivity's report screen with the
 * kind "comment" and the id of the comment bound to this row; others get a short login-required
 * toast.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentReportClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentReportClickListener(final CommentsFragment.CommentsAdapter adapter,
                                      final Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.adapter;
        Comment comment = this.comment;
        // Checked on each click, so logging in after the row was bound takes effect at once.
        if (adapter.fragment.mainViewModel.isLoggedIn()) {
            int commentId = comment.id;
            ((MainActivity) adapter.fragment.requireActivity()).openReport("comment", commentId);
        } else {
            Toast.makeText(adapter.fragment.requireContext(), R.string.feature_requires_login, Toast.LENGTH_SHORT).show();
        }
    }
}
