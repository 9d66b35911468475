/*
 * Click handler that expands the bottom sheet given at construction, unless the activity's
 * cameraView.f() is true. Unlike FilterButtonClickListener, it has only these two branches.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TimerClickListener implements View.OnClickListener {
    public final RecorderActivity activity;
    public final BottomSheetBehavior sheet;

    public TimerClickListener(RecorderActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // While cameraView.f() returns true, the sheet stays as it is and only a short toast
        // appears.
        boolean recording = activity.cameraView.f();
        if (recording) {
            Toast.makeText(
                    activity,
                    R.string.recorder_recording,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // This listener only ever sets STATE_EXPANDED, so clicking while the sheet is already
            // expanded sets the same state again.
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
