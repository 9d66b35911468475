/*
 * Passes the activity, sheet and clip, with TWITTER as the fixed target, to
 * ClipSheetActionClickListener. It overrides nothing.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

/**
 * The clip sheet's Twitter button.
 */
public final class TwitterClipShareClickListener extends ClipSheetActionClickListener {

    public TwitterClipShareClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        super(activity, sheet, clip, ShareTarget.TWITTER);
    }
}
