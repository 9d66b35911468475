package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.RecorderActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
	public final RecorderActivity activity;

	public ShowDialogClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		j.u.b.e.l.b dialog = new j.u.b.e.l.b(activity);
		dialog.j(2131952153);
		// One button uses the shared CancelDialogListener; the other gets a DismissDialogClickListener
		// bound to this activity.
		dialog.k(2131952097, CancelDialogListener.instance);
		dialog.l(2131952105, new DismissDialogClickListener(activity)).i();
	}
}
