package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Click listener that cancels a countdown timer and hides a view
 */
public final class CancelTimerHideClickListener implements View.OnClickListener {

	public final CountDownTimer timer;
	public final View view;

	public CancelTimerHideClickListener(CountDownTimer timer, View view) {
		this.timer = timer;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Cancelling before hiding stops later timer callbacks from acting on a view that is gone.
		timer.cancel();
		view.setVisibility(View.GONE);
	}
}
