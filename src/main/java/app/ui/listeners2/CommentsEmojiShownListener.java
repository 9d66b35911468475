/*
 * When the emoji popup opens, this listener switches the toggle button's icon to the keyboard
 * drawable, so the same button then offers the keyboard. The fragment must be attached when the
 * popup shows, or requireContext throws.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.CommentsFragment;
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.drararia.drararia.R;

public final class CommentsEmojiShownListener implements OnEmojiPopupShownListener {
    public final CommentsFragment fragment;
    public final MaterialButton iconButton;

    public CommentsEmojiShownListener(CommentsFragment fragment, MaterialButton iconButton) {
        this.fragment = fragment;
        this.iconButton = iconButton;
    }

    @Override
    public final void onEmojiPopupShown() {
        iconButton.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_keyboard));
    }
}
