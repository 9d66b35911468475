/*
 * Sends a delete request for one message of the fragment's thread when the dialog button is
 * pressed. The reply goes to a MessagesLoadCallback bound to the same fragment, and no spinner is
 * shown meanwhile.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Message;
import com.drararia.drararia.fragments.MessagesFragment;

import app.api.ApiService;

/**
 * Deletes the message once the user confirms; the messages reload after (MessagesLoadCallback).
 */
public final class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;
    public final Message message;

    public DeleteMessageConfirmListener(MessagesFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The thread id is read from the fragment at click time, and the button index is ignored.
        MainApplication.providerRegistry.get(ApiService.class).deleteMessage(fragment.threadId, message.id)
                .enqueue(new MessagesLoadCallback(fragment));
    }
}
