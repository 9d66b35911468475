/*
 * Click handler that collapses the main screen's bottom sheet and opens the recorder activity on
 * top of the main activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.activities.RecorderActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class RecorderLaunchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;

    public RecorderLaunchClickListener(MainActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // Collapsed, so the sheet is closed when the user comes back.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // An explicit intent with no extras, so the recorder starts without any data from this
        // screen.
        Intent intent = new Intent(activity, RecorderActivity.class);
        activity.startActivity(intent);
    }
}
