/*
 * Dialog button listener that cancels the dialog whatever button index it receives; the shared
 * instance can serve every caller because it keeps no state.
 */
package app.ui.listeners;

import android.content.DialogInterface;


public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
