/*
 * Only the behavior passed at construction is affected and the clicked view is ignored, so one
 * instance can serve several views that should all close the same sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Collapses the bottom sheet on click.
 */
public final class BottomSheetCollapseListener implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetCollapseListener(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
