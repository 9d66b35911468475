/*
 * Starts a reply to a comment. For a logged-in user it fills the comment input with an @-mention
 * of the comment's author, puts the cursor after it, focuses the field and asks for the soft
 * keyboard; otherwise it shows a short login-required toast. The input is found through the
 * fragment's view, so that view must exist when the row is clicked.
 */
package app.ui.listeners2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.fragments.CommentsFragment;

import java.util.Objects;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentReplyClickListener(final CommentsFragment.CommentsAdapter adapter,
                                     final Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.adapter;
        Comment comment = this.comment;
        if (adapter.fragment.mainViewModel.isLoggedIn()) {
            CommentsFragment fragment = adapter.fragment;
            Objects.requireNonNull(fragment);
            // The trailing space lets the reply start right after the mention; for username x the
            // text is "@x ", three characters long, and the cursor goes to position 3.
            String mention = '@' + comment.user.username + ' ';
            EditText input = fragment.getView().findViewById(R.id.comments_container)
                    .findViewById(R.id.input_text);
            input.setText(mention);
            input.setSelection(mention.length());
            input.requestFocus();
            InputMethodManager inputManager = ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager.class);
            inputManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        } else {
            Toast.makeText(adapter.fragment.requireContext(), R.string.feature_requires_login, Toast.LENGTH_SHORT).show();
        }
    }
}
