/*
 * Shared stateless dialog button listener that cancels the dialog it is attached to, so every
 * dialog can reuse INSTANCE.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final static CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
