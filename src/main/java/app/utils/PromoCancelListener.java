/*
 * Click listener that cancels the given dialog; unlike dismiss, cancel also fires the dialog's
 * cancel listener.
 */
package app.utils;

import android.app.Dialog;
import android.view.View;

/**
 * The promotion dialog's "not now" button.
 */
public final class PromoCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public PromoCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
