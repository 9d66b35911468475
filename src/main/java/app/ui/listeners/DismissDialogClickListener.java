/*
 * Dialog button handler that dismisses the dialog, then finishes the recorder activity, whatever
 * button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drararia.drararia.activities.RecorderActivity;

import java.util.Objects;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final RecorderActivity activity;

    public DismissDialogClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null activity throws NullPointerException here, before the dialog is dismissed.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finish();
    }
}
