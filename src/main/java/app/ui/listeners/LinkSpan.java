/*
 * Clickable text span that opens its stored text as a link through the main activity, passing null
 * and false as the other openLink arguments.
 */
package app.ui.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.drararia.drararia.activities.MainActivity;

public class LinkSpan extends ClickableSpan {
    public final MainActivity activity;
    public final String text;

    public LinkSpan(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.openLink(text, null, false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Colors the text with the paint's own linkColor and forces an underline, whatever the
        // base class set.
        int linkColor = ds.linkColor;
        ds.setColor(linkColor);
        ds.setUnderlineText(true);
    }
}
