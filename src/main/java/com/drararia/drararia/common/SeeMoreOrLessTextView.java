/*
 * Shows text in two forms: shortened with a clickable "see more" label, or complete with a "see
 * less" label. The setText override stores the full text and buffer type. refreshText then asks
 * getDisplayableText for the form to show and passes it to the superclass. getDisplayableText
 * chooses using expanded, maxChars and the current layout's line count. Clicking the label flips
 * expanded and rebuilds the text. The constructor also registers a SeeMoreLayoutListener on the
 * view tree's global layout.
 */
package com.drararia.drararia.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.drararia.drararia.R;
import com.vanniktech.emoji.EmojiTextView;

import app.main.core.views.SeeMoreLayoutListener;

public class SeeMoreOrLessTextView extends EmojiTextView {

    /**
     * A maxChars of this value or below turns shortening off, and the full text shows.
     */
    public static final int MAX_CHARS_UNSET = 0;
    public final ClickableSpan toggleSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            // Flips the state and rebuilds the shown text, which swaps between the "see more" and
            // "see less" forms.
            expanded = !expanded;
            refreshText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the clickable label in the paint's link color without changing any other
            // style.
            ds.setColor(ds.linkColor);
        }
    };
    /**
     * Goes by the code as written: true is the state that shortens once the layout has more than
     * three lines, and false shows everything plus the less label.
     */
    public boolean expanded = true;
    public CharSequence moreLabel = getResources().getString(R.string.see_more);
    public CharSequence lessLabel = getResources().getString(R.string.see_less);
    public int maxChars;
    public CharSequence fullText;
    /**
     * Stored so each refresh passes the caller's buffer type on to super.setText.
     */
    public BufferType bufferType;

    public SeeMoreOrLessTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new SeeMoreLayoutListener(this));
        refreshText();
    }

    private CharSequence getDisplayableText() {
        if (fullText == null) {
            return null;
        } else if ((maxChars <= MAX_CHARS_UNSET)) {
            return fullText;
        }
        if (expanded) {
            // Before the text is laid out there is no layout yet, and the text shows in full.
            if (getLayout() != null && getLayout().getLineCount() > 3) {
                // Room is kept for the space, "..." and the label: with maxChars 120 and an 8-char
                // label, 120 - (3 + 1 + 8) = 108 characters are kept. When the three lines hold
                // fewer characters than that, all of them are kept.
                int alteredMaxChars = maxChars - (3 + 1 + moreLabel.length());
                if (alteredMaxChars < 0) {
                    alteredMaxChars = maxChars;
                }
                return applyToggleSpan(new SpannableStringBuilder(fullText, 0, Math.min(alteredMaxChars, fullText.length()))
                        .append(' ')
                        .append("...")
                        .append(moreLabel), moreLabel);
            }
        } else {
            return applyToggleSpan(new SpannableStringBuilder(fullText, 0, fullText.length())
                    .append(' ')
                    .append(lessLabel), lessLabel);
        }
        return fullText;
    }

    public final CharSequence applyToggleSpan(SpannableStringBuilder builder, CharSequence clickableText) {
        // The span covers only the trailing label: for a 120-char builder and an 8-char label, it
        // spans 112 to 120.
        builder.setSpan(toggleSpan, builder.length() - clickableText.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final void refreshText() {
        // Calls super.setText so the shortened text does not replace fullText through the
        // override.
        super.setText(getDisplayableText(), bufferType);
        // permit click events
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection color when the label is tapped.
        setHighlightColor(Color.TRANSPARENT);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void setText(CharSequence text, BufferType bufferType) {
        // Every outside setText ends up here, and the text is kept whole before it is shortened
        // for display.
        fullText = text;
        this.bufferType = bufferType;
        refreshText();
    }

}
