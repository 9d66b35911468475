/*
 * Updates the messages screen's block banner each time the observed thread changes. It picks one
 * of four cases from the other user's blocked and blocking flags. The two cases with blocking set
 * build text with a clickable span over the string from R.string.you, using the fragment's shared
 * blockSpan, while the other two cases either show plain text or hide the banner.
 */
package app.ui.listeners2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.MessagesFragment;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class BlockedBannerObserver implements Observer {
    public final MessagesFragment fragment;
    public final TextView textView;

    public BlockedBannerObserver(MessagesFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object t) {
        MessagesFragment fragment = this.fragment;
        TextView textView = this.textView;
        // A null thread hides the banner.
        com.drararia.drararia.data.models.Thread thread = (com.drararia.drararia.data.models.Thread) t;
        Objects.requireNonNull(fragment);
        if (thread != null) {
            User user = thread.user;
            String wholeName;
            SpannableString ssb;

            // Both flags are tested together first: testing blocked alone first would take the
            // both-set case into the plain-text branch, with no link.
            if (user.blocked && user.blocking) {
                wholeName = fragment.getString(R.string.you);
                String text = fragment.getString(R.string.you_have_been_blocked_by_user, wholeName);
                ssb = new SpannableString(text);
            } else if (user.blocked) {
                // This case sets plain text and returns before the span step, so no link is
                // attached.
                textView.setText(R.string.you_have_been_blocked);
                textView.setVisibility(View.VISIBLE);
                return;
            } else if (user.blocking) {
                wholeName = fragment.getString(R.string.you);
                String text = fragment.getString(R.string.you_have_blocked_user, wholeName);
                ssb = new SpannableString(text);
            } else {
                textView.setVisibility(View.GONE);
                return;
            }

            ClickableSpan blockSpan = fragment.blockSpan;
            String text = ssb.toString();
            // indexOf takes the first occurrence of wholeName in the formatted text; for example,
            // with wholeName "You" and text "You have blocked this user", start is 0 and end is 3.
            int start = text.indexOf(wholeName);
            int end = start + wholeName.length();
            ssb.setSpan(blockSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span is
            // drawn but does not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb, TextView.BufferType.SPANNABLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
