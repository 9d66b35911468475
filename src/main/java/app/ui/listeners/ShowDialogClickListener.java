package app.ui.listeners;

import android.view.View;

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
		dialog.setMessage(2131952153);
		// One button uses the shared CancelDialogListener; the other gets a DismissDialogClickListener
		// bound to this activity.
		dialog.setNegativeButton(2131952097, CancelDialogListener.instance);
		dialog.setPositiveButton(2131952105, new DismissDialogClickListener(activity)).show();
	}
}
