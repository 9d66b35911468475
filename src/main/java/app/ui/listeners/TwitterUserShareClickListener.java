/*
 * Holds the activity, sheet and user given at construction. Each click passes that same user with
 * ShareTarget.TWITTER to MainActivity.shareProfile.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.ui.enums.ShareTarget;

/**
 * Click listener that collapses the bottom sheet and shares the user's profile to Twitter
 */
public final class TwitterUserShareClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;
	public final User user;

	public TwitterUserShareClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, User user) {
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		// The sheet is collapsed before the profile is shared, so it is already closing when the
		// share starts.
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		activity.shareProfile(user, ShareTarget.TWITTER);
	}
}
