package app.ui.listeners2;

import android.widget.CompoundButton;

import com.drararia.drararia.fragments.EditClipFragment;

public final class EditClipDuetListener implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment fragment;

    public EditClipDuetListener(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every toggle of the duet switch is copied into model.duet, so that field, not the switch,
     * holds the choice.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.model.duet = isChecked;
    }
}
