/*
 * Removes a view from the layout when run; GONE also frees the space it took, unlike INVISIBLE.
 */
package app.ui.listeners;

import android.view.View;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class HideViewRunnable implements Runnable {

    View view;

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
