/*
 * Collapses the bottom sheet, then asks the main activity to share a user's profile, passing null
 * as the second argument.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click listener that collapses the bottom sheet and shares the user's profile
 */
public final class ProfileShareClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;
	public final User user;

	public ProfileShareClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, User user) {
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// The user is captured at construction, so the profile shared is always the one this
		// listener was built with.
		activity.shareProfile(user, null);
	}
}
