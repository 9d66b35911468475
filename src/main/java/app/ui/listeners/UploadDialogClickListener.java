package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.UploadActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks whether to save the changes to the draft being edited, or to discard the draft.
 */
public final class UploadDialogClickListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadDialogClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setMessage(R.string.dialog_save_draft);
        // Cancel uses a shared stateless listener. Only the confirm and discard listeners get the
        // activity and do the work.
        builder.setNegativeButton(R.string.cancel, app.ui.listeners2.CancelDialogListener.INSTANCE);
        builder.setNeutralButton(R.string.discard_draft, new UploadDiscardDialogListener(activity));
        builder.setPositiveButton(R.string.yes, new UploadDialogConfirmListener(activity)).show();
    }

}
