/*
 * Click handler that collapses a bottom sheet and shares a user's profile to Facebook through
 * MainActivity.shareProfile. The activity, sheet and user are all fixed at construction, and each
 * click passes that same user.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

import java.util.Objects;

public final class FacebookUserShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final User user;

    public FacebookUserShareClickListener(
            MainActivity activity,
            BottomSheetBehavior sheet,
            User user
    ) {
        this.activity = activity;
        this.sheet = sheet;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        // A null activity throws NullPointerException here, before the sheet state changes, so the
        // click has no partial effect.
        Objects.requireNonNull(activity);
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareProfile(user, ShareTarget.FACEBOOK);
    }
}
