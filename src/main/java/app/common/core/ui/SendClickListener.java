package app.common.core.ui;

import android.view.View;

import com.drararia.drararia.fragments.MessagesFragment;

/**
 * The emoji button: opens or closes the emoji popup above the composer.
 */
public final class SendClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public SendClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.emojiPopup.toggle();
    }
}
