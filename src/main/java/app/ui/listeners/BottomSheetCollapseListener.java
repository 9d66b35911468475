package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Collapses the bottom sheet on click. 4 is BottomSheetBehavior's collapsed state.
 */
public final class BottomSheetCollapseListener implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetCollapseListener(BottomSheetBehavior bottomSheet2) {
        this.bottomSheet = bottomSheet2;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
        boolean active = MainActivity.isRunning;
        bottomSheetBehavior.setState(4);
    }
}
