/*
 * Shared, stateless dialog button handler that cancels the dialog, whichever button index it
 * receives.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
