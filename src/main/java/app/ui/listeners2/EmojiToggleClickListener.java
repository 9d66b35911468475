package app.ui.listeners2;

import android.view.View;

import androidx.annotation.NonNull;

import com.drararia.drararia.fragments.CommentsFragment;

/**
 * Forwards clicks to the fragment's emoji popup.
 */
public final class EmojiToggleClickListener implements View.OnClickListener {

    @NonNull
    public final CommentsFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment this fragment
     */
    public EmojiToggleClickListener(@NonNull CommentsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * emojiPopup is read on every click, so it must already be set when the view is clicked.
     */
    @Override
    public void onClick(View view) {
         fragment.emojiPopup.toggle();
    }
}
