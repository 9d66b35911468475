/*
 * Forwards every tap to MessagesFragment.showBlockDialog, which does the dialog work; the clicked
 * view is not read.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.MessagesFragment;

/**
 * Shows the block dialog of the messages screen.
 */
public final class MessagesBlockClickListener implements View.OnClickListener {

    public final MessagesFragment fragment;

    public MessagesBlockClickListener(final MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showBlockDialog();
    }
}
