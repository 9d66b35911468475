/*
 * Called by the emoji popup library when its popup appears. It replaces the given MaterialButton's
 * icon with a drawable loaded through the fragment's context.
 */
package app.ui.listeners2;

import android.content.Context;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.MessagesFragment;
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

/**
 * Sets the send button's icon to ic_send_white_24px.
 */
public final class MessagesEmojiShownListener implements OnEmojiPopupShownListener {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public MessagesEmojiShownListener(MessagesFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onEmojiPopupShown() {
        MessagesFragment fragment = this.fragment;
        MaterialButton button = this.button;
        // The fragment must be attached when this runs, because requireContext throws otherwise.
        Context context = fragment.requireContext();
        // Every show sets the same drawable again; nothing here restores the earlier icon when the
        // popup closes.
        button.setIcon(context.getDrawable(R.drawable.ic_send_white_24px));
    }
}
