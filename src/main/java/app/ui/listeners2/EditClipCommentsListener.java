package app.ui.listeners2;

import android.widget.CompoundButton;

import com.drararia.drararia.fragments.EditClipFragment;

/**
 * Copies the comments switch into model.comments on every toggle and does nothing else.
 */
public final class EditClipCommentsListener implements CompoundButton.OnCheckedChangeListener {

    public final EditClipFragment fragment;

    public EditClipCommentsListener(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        EditClipFragment fragment = this.fragment;
        fragment.model.comments = checked;
    }
}
