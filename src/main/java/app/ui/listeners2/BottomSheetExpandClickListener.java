package app.ui.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds only the sheet behavior and passes the same state, STATE_EXPANDED, on every click, so repeated clicks
 * repeat the same call.
 */
public final class BottomSheetExpandClickListener implements View.OnClickListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetExpandClickListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetBehavior behavior = this.behavior;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
