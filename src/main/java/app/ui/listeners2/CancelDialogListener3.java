/*
 * Stateless dialog click handler that cancels the dialog whatever button was pressed; one shared
 * INSTANCE serves every dialog.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class CancelDialogListener3 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener3 INSTANCE = new CancelDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
