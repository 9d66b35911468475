package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.UploadActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks for confirmation before the upload action.
 */
public final class UploadDialogClickListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadDialogClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setMessage(2131952156);
        // Cancel uses a shared stateless listener. Only the confirm listener gets the activity and
        // does the work.
        builder.setNegativeButton(2131952097, UploadDialogCancelListener.INSTANCE);
        builder.setPositiveButton(2131952690, new UploadDialogConfirmListener(activity)).show();
    }

}
