/*
 * Click handler that collapses the sheet and shares to Twitter through MainActivity.shareTo. That
 * method receives only the target, with no clip or user.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import app.ui.enums.ShareTarget;

public final class ShareSheetTwitterListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior bottomSheet;

    public ShareSheetTwitterListener(MainActivity activity, BottomSheetBehavior bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // A null activity throws NullPointerException here, before the sheet is touched.
        Objects.requireNonNull(activity);
        // The sheet is collapsed before the share begins.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareTo(ShareTarget.TWITTER);
    }
}
