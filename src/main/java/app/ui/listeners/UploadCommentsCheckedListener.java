/*
 * Listener for the upload screen's comments switch. It reads the activity's viewModel on each
 * change, so a replaced view model receives later values.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.drararia.drararia.activities.UploadActivity;

/**
 * Copies the comments switch into viewModel.hasComments with no other effect.
 */
public final class UploadCommentsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final UploadActivity activity;

    public UploadCommentsCheckedListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.viewModel.hasComments = isChecked;
    }

}
