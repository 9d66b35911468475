/*
 * linkify wraps the text in a SpannableString, has mark add spans for links, then mentions, then
 * hashtags, and sets the result on the view. LinkMovementMethod is set only when a listener is
 * given, and it is what lets the ClickableSpans receive taps.
 */
package app.client.core.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks the links, @mentions and #hashtags in a text. With a listener, tapping one hands it (with
 * its @ or #) to the listener; without one, they are only coloured.
 */
public final class RegexPatterns {

    public static final Pattern LINK = Pattern.compile("https?://\\S+");
    public static final Pattern MENTION = Pattern.compile("@[\\w.]+");
    /**
     * No dots or hyphens here: in "#fun-day" only "#fun" matches.
     */
    public static final Pattern HASHTAG = Pattern.compile("#\\w+");

    private static final int COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    public interface LinkListener {
        void onLinkClick(String link);

        void onMentionClick(String mention);

        void onHashtagClick(String hashtag);
    }

    private RegexPatterns() {
    }

    public static void linkify(TextView view, String text, LinkListener listener) {
        // A null text is shown as empty.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        mark(spannable, LINK, listener, 0);
        mark(spannable, MENTION, listener, 1);
        mark(spannable, HASHTAG, listener, 2);
        view.setText(spannable);
        if (listener != null) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * kind picks the listener method: 0 for a link, 1 for a mention, 2 for a hashtag.
     */
    private static void mark(SpannableString text, Pattern pattern, LinkListener listener, int kind) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String match = matcher.group();
            Object span = listener == null ? new ForegroundColorSpan(COLOR) : new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (kind == 0) {
                        listener.onLinkClick(match);
                    } else if (kind == 1) {
                        listener.onMentionClick(match);
                    } else {
                        listener.onHashtagClick(match);
                    }
                }
            };
            text.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
