/*
 * Click listener that dismisses the given dialog; it closes without firing the dialog's cancel
 * listener.
 */
package app.utils;

import android.app.Dialog;
import android.view.View;

/**
 * The promotion dialog's close button.
 */
public final class PromoCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PromoCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
