package app.main.core.views;

import android.text.Layout;
import android.view.ViewTreeObserver;

import com.drararia.drararia.common.SeeMoreOrLessTextView;

/**
 * Once a text is laid out on more than three lines, shortens it to what the first three hold.
 */
public final class SeeMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SeeMoreOrLessTextView view;

    public SeeMoreLayoutListener(SeeMoreOrLessTextView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = view.getLayout();
        if (view.maxChars == SeeMoreOrLessTextView.MAX_CHARS_UNSET && layout != null && layout.getLineCount() > 3) {
            view.maxChars = layout.getLineEnd(2);
            view.refreshText();
        }
    }
}
