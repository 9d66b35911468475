/*
 * Hides one view with GONE, so it also stops taking layout space; as a Runnable, the hide can be
 * posted to a handler and run later.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.annotation.NonNull;

public final class HideViewRunnable implements Runnable {
    @NonNull
    public final View view;

    /**
     * Default constructor.
     *
     * @param view target view
     */
    public HideViewRunnable(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }

}
