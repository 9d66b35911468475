package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

/**
 * A share button of the clip sheet: collapses the sheet, then shares the clip to its target; this
 * one has none, so the system's share sheet asks where to.
 */
public class ClipSheetActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;
    public final ShareTarget target;

    public ClipSheetActionClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this(activity, sheet, clip, null);
    }

    ClipSheetActionClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip, ShareTarget target) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareClip(clip, target);
    }
}
