package app.common.core.ui;

import android.view.View;

import com.drararia.drararia.fragments.MessagesFragment;

/**
 * The emoji button: opens or closes the emoji popup above the composer.
 */
public final class EmojiToggleClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public EmojiToggleClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.emojiPopup.toggle();
    }
}
