/*
 * Click handler that closes a bottom sheet by setting the behavior it was built with to the
 * collapsed state, ignoring which view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener implements View.OnClickListener {
    public final BottomSheetBehavior sheet;

    public CollapseSheetClickListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Every click collapses the sheet, whatever its current state.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
