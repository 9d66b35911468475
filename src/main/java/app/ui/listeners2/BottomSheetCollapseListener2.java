package app.ui.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseListener2 implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetCollapseListener2(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    /**
     * Ignores which view was clicked; every click makes the same setState(STATE_COLLAPSED) call on the shared behavior.
     */
    @Override
    public void onClick(View v) {
        this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
