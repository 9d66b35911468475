/*
 * Click handler holding a MainActivity and its sheet. Each click first collapses the sheet, then
 * navigates the activity's NavController along the action_scan_qr action.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click listener that collapses the bottom sheet and navigates to another destination
 */
public final class ScanQrClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;

	public ScanQrClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior) {
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public final void onClick(View v) {
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// ActionOnlyNavDirections carries only the action id, so no arguments reach the
		// destination.
		ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_scan_qr);
		activity.getNavController().navigate(directions);
	}
}
