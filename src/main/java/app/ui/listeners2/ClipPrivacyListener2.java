package app.ui.listeners2;

import android.widget.CompoundButton;

import com.drararia.drararia.fragments.EditClipFragment;

public final class ClipPrivacyListener2 implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment fragment;

    public ClipPrivacyListener2(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every toggle is copied into viewModel.isPrivate, so that field, not the switch, holds the
     * choice.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.viewModel.isPrivate = isChecked;
    }
}
