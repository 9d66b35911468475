/*
 * Builds the delete-confirmation dialog from the fragment's context on each click. The negative
 * button uses the shared CancelDialogListener2. A fresh DeleteMessageConfirmListener is created
 * each time for the fragment and this message.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.data.models.Message;
import com.drararia.drararia.fragments.MessagesFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drararia.drararia.R;

/**
 * Asks for confirmation before a message is deleted. Only the button built with
 * DeleteMessageConfirmListener receives the message.
 */
public final class MessageDeleteClickListener implements View.OnClickListener {

    public final MessagesFragment.MessagesAdapter owner;
    public final Message message;

    public MessageDeleteClickListener(MessagesFragment.MessagesAdapter owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        MessagesFragment.MessagesAdapter owner = this.owner;
        Message message = this.message;

        MessagesFragment fragment = owner.fragment;
        // requireContext throws if the fragment is no longer attached when the click arrives.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setMessage(R.string.dialog_delete_message);

        builder.setNegativeButton(R.string.cancel, CancelDialogListener2.INSTANCE);
        // show() is chained onto the builder, so every click creates and displays a new dialog.
        builder.setPositiveButton(R.string.yes, new DeleteMessageConfirmListener(fragment, message)).show();
    }
}
