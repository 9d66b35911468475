package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.drararia.drararia.fragments.EditProfileFragment;

/**
 * Shows a list dialog of options loaded from an array resource and hands the picked option to
 * AvatarPickerDialogListener.
 */
public final class EditProfileOptionsClickListener implements View.OnClickListener {
    public final EditProfileFragment profileFragment;

    public EditProfileOptionsClickListener(EditProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment profileFragment = this.profileFragment;
        // requireContext throws if the fragment is no longer attached when the click arrives.
        h.b.a.h_2.a builder = new j.u.b.e.l.b(profileFragment.requireContext());
        AvatarPickerDialogListener listener = new AvatarPickerDialogListener(profileFragment);
        // Fill the dialog with the option items and let the listener handle the choice
        AlertController.b params = builder.a_4;
        params.m = params.a.getResources().getTextArray(2130903050);
        builder.a_4.o = listener;
        builder.i();
    }
}
