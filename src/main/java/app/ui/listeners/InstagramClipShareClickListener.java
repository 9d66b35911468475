/*
 * Click handler that shares one clip, fixed at construction, to ShareTarget.INSTAGRAM through the
 * main activity, collapsing the bottom sheet first.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

import java.util.Objects;

public final class InstagramClipShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public InstagramClipShareClickListener(
            MainActivity activity,
            BottomSheetBehavior sheet,
            Clip clip
    ) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The sheet is collapsed before shareClip runs, so it stays collapsed even if that call
        // throws.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareClip(clip, ShareTarget.INSTAGRAM);
    }
}
