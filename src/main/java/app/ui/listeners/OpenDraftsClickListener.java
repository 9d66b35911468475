/*
 * Handles a click with the activity and bottom sheet fixed at construction. Both are reused for
 * every click, and the clicked view is never read.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

/**
 * Collapses the sheet, then navigates by action id through the activity's nav controller.
 */
public final class OpenDraftsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;

    public OpenDraftsClickListener(MainActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // A null activity fails here with NullPointerException before setState runs, so a failed
        // click leaves the sheet untouched.
        Objects.requireNonNull(activity);
        // The sheet is closed before navigation.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // ActionOnlyNavDirections carries only the action id with no arguments, so the destination
        // gets an empty argument bundle.
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_drafts);
        activity.getNavController().navigate(action);
    }
}
