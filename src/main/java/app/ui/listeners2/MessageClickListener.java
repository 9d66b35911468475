/*
 * Opens the profile of a message's author. Each listener is bound to one adapter and one Message,
 * and a click calls openProfile with message.user.id on the MainActivity hosting the adapter's
 * fragment.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Message;
import com.drararia.drararia.fragments.MessagesFragment;

public final class MessageClickListener implements View.OnClickListener {
    public final MessagesFragment.MessagesAdapter owner;
    public final Message message;

    public MessageClickListener(MessagesFragment.MessagesAdapter owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * The cast assumes the fragment is hosted by MainActivity.
     */
    @Override
    public void onClick(View v) {
        MessagesFragment.MessagesAdapter owner = this.owner;
        Message message = this.message;
        ((MainActivity) owner.fragment.requireActivity()).openProfile(message.user.id);
    }
}
