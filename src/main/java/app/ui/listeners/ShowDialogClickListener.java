/*
 * Asks the user to confirm closing the recorder by showing an alert with a cancel button and a
 * close button. A new dialog is built and shown on every click.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ShowDialogClickListener implements View.OnClickListener {
	public final RecorderActivity activity;

	public ShowDialogClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
		dialog.setMessage(R.string.dialog_close_recorder);
		// One button uses the shared CancelDialogListener; the other gets a DismissDialogClickListener
		// bound to this activity.
		dialog.setNegativeButton(R.string.cancel, CancelDialogListener.instance);
		// show() is called on the builder that setPositiveButton returns, so the dialog appears
		// only after its message and both buttons are set.
		dialog.setPositiveButton(R.string.close, new DismissDialogClickListener(activity)).show();
	}
}
