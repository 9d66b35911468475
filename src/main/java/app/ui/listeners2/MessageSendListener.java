/*
 * Sends the text typed in the message input when the send control is tapped, then clears the
 * input.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.MessagesFragment;

public final class MessageSendListener implements View.OnClickListener {
    public final MessagesFragment fragment;
    public final EditText input;

    public MessageSendListener(MessagesFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        MessagesFragment fragment = this.fragment;
        EditText input = this.input;

        com.drararia.drararia.data.models.Thread thread = fragment.viewModel.thread.getValue();
        // Nothing is sent while the thread is not loaded or while either block flag is set on the
        // other user.
        if (thread != null) {
            User user = thread.user;
            if (!user.blocked && !user.blocking) {
                Editable text = input.getText();
                // TextUtils.isEmpty skips null or zero-length input, but whitespace-only text
                // still reaches sendMessage.
                if (!TextUtils.isEmpty(text)) {
                    fragment.sendMessage(text);
                    input.setText(null);
                }
            }
        }
    }
}
