/*
 * Collapses the share bottom sheet and then asks MainActivity to share through
 * ShareTarget.INSTAGRAM.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

public final class ShareSheetInstagramListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior bottomSheet;

    public ShareSheetInstagramListener(MainActivity activity, BottomSheetBehavior bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes before sharing starts.
        this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The share itself lives in MainActivity.shareTo; this listener only picks the target.
        this.activity.shareTo(ShareTarget.INSTAGRAM);
    }

}
