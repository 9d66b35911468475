/*
 * Dialog button listener that, for any button index, dismisses the dialog and then finishes the
 * main activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drararia.drararia.activities.MainActivity;

import java.util.Objects;

public final class DismissCloseListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DismissCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Fails fast with NullPointerException if no activity was given, before the dialog is
        // touched.
        Objects.requireNonNull(activity);
        dialogInterface.dismiss();
        String message = "Dir = " + activity.getExternalCacheDir();
        activity.finish();
    }
}
