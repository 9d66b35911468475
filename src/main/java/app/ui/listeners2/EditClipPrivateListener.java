package app.ui.listeners2;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.drararia.drararia.fragments.EditClipFragment;

/**
 * This class decorates check listener on private switch.
 */
public final class EditClipPrivateListener implements CompoundButton.OnCheckedChangeListener {

    @NonNull
    public final EditClipFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment fragment to update
     */
    public EditClipPrivateListener(@NonNull EditClipFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Runs for user and programmatic toggles alike, so the model's private flag always matches the
     * switch's latest checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        EditClipFragment fragment = this.fragment;

        // Update data model object
        fragment.model._private = checked;

    }
}
