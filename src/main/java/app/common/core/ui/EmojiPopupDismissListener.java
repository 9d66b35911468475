package app.common.core.ui;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.MessagesFragment;
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

/**
 * Gives the emoji button its emoji icon back once the emoji popup closes (IconLoader changes it
 * while the popup shows).
 */
public final class EmojiPopupDismissListener implements OnEmojiPopupDismissListener {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public EmojiPopupDismissListener(MessagesFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onEmojiPopupDismiss() {
        button.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_emoji));
    }
}
