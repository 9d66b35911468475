/*
 * Starts deleting one comment from the comments list. A logged-in user gets a confirmation dialog:
 * its positive button hands the fragment and the comment id to DeleteCommentConfirmListener, and
 * its negative button only cancels. A logged-out user gets a short toast saying login is required,
 * and nothing else happens.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.fragments.CommentsFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drararia.drararia.R;

public final class DeleteCommentClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    public DeleteCommentClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.owner = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        boolean loggedIn = this.owner.fragment.mainViewModel.isLoggedIn();
        CommentsFragment fragment = this.owner.fragment;
        if (loggedIn) {
            // Only the int id is passed on, so the confirm listener works from the id alone and
            // not from the Comment object.
            int id = this.comment.id;
            // Asks for confirmation before deleting the comment
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setMessage(R.string.dialog_delete_comment);
            builder.setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE);
            // The builder's setters return the same builder, so show() runs only after both
            // buttons are set.
            builder.setPositiveButton(R.string.yes, new DeleteCommentConfirmListener(fragment, id)).show();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required, Toast.LENGTH_SHORT).show();
        }
    }
}
