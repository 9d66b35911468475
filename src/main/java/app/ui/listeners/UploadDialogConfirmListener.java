/*
 * Handles the confirm button of a dialog on the upload screen. It dismisses the dialog, fills the
 * activity's draft, updates it through the ClientDatabase draft DAO and finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.UploadActivity;
import com.drararia.drararia.data.dbs.ClientDatabase;

import app.main.core.listeners.SaveDraftClickListener;

/**
 * Saves the form over the draft being edited, then finishes with RESULT_OK.
 */
public final class UploadDialogConfirmListener implements DialogInterface.OnClickListener {
    public final UploadActivity activity;

    public UploadDialogConfirmListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // fill must run before update, or the stored draft would lack the form's current values
        // and songId.
        SaveDraftClickListener.fill(activity.draft, activity.viewModel, activity.songId);
        MainApplication.providerRegistry.get(ClientDatabase.class).draftDao().update(activity.draft);
        // The result is set before finish() so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
