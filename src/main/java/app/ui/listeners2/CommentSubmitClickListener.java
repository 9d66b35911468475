/*
 * Posts the text of the comment input for a logged-in user and then clears the field. Empty input
 * does nothing, and logged-out users get a short login-required toast instead.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.CommentsFragment;

public final class CommentSubmitClickListener implements View.OnClickListener {

    public final CommentsFragment fragment;
    public final EditText input;

    public CommentSubmitClickListener(final CommentsFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment fragment = this.fragment;
        EditText input = this.input;
        if (fragment.mainViewModel.isLoggedIn()) {
            Editable content = input.getText();
            // TextUtils.isEmpty treats null and zero-length text alike, so neither reaches
            // postComment; whitespace-only text does pass.
            if (!TextUtils.isEmpty(content)) {
                fragment.postComment(content);
                input.setText(null);
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.feature_requires_login, Toast.LENGTH_SHORT).show();
        }
    }
}
