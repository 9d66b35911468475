/*
 * Cancels whichever dialog it is attached to when any of its buttons is pressed, ignoring which
 * button; one stateless instance serves every dialog.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
