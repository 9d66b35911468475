/*
 * Dialog button handler that cancels the dialog it belongs to for any button; INSTANCE lets one
 * stateless object serve every dialog.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class AboutCancelDialogListener implements DialogInterface.OnClickListener {
    public static final AboutCancelDialogListener INSTANCE = new AboutCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
