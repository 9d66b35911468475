/*
 * The activity and sheet come from the constructor and are reused unchanged on every click.
 * Nothing is read from the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

/**
 * Facebook button on the share sheet: collapses the sheet, then shares the app to Facebook.
 */
public final class ShareSheetFacebookListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior bottomSheet;

    public ShareSheetFacebookListener(MainActivity activity, BottomSheetBehavior bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        // Collapsing comes first, so the sheet is already asked to close when shareTo runs.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareTo(ShareTarget.FACEBOOK);
    }
}
