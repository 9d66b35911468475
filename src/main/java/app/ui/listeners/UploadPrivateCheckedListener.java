package app.ui.listeners;

import android.widget.CompoundButton;

import com.drararia.drararia.activities.UploadActivity;

public final class UploadPrivateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UploadActivity activity;

    public UploadPrivateCheckedListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The private flag mirrors the switch directly; nothing else reacts to it here.
        activity.viewModel.isPrivate = isChecked;
    }
}
