package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

/**
 * Collapses the sheet, then navigates by action id through the activity's nav controller.
 */
public final class ShowDialogClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;

    public ShowDialogClickListener2(MainActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        Objects.requireNonNull(activity);
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet is closed before navigation.
        sheet.setState(4);
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361944);
        activity.getNavController().navigate(action);
    }
}
