/*
 * When the dialog is confirmed, reads the thread's user from the view model and calls unblockUser
 * or blockUser according to that user's blocking flag. MessagesReadCallback handles the answer.
 */
package app.common.core.ui;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.MessagesFragment;

import app.api.ApiService;
import app.ui.listeners2.MessagesReadCallback;

/**
 * Blocks the thread's user, or unblocks them when already blocked; the thread reloads after.
 */
public final class BlockDialogConfirmListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;

    public BlockDialogConfirmListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The thread must already be loaded, since its value and user are read with no null check.
        User user = fragment.viewModel.thread.getValue().user;
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        (user.blocking ? api.unblockUser(user.id) : api.blockUser(user.id)).enqueue(new MessagesReadCallback(fragment));
    }
}
