/*
 * Click handler that opens a list dialog of the avatar option strings; the tapped item's index
 * goes to a new AvatarPickerDialogListener bound to the same fragment.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drararia.drararia.R;

public final class EditProfileOptionsClickListener implements View.OnClickListener {
    public final EditProfileFragment profileFragment;

    public EditProfileOptionsClickListener(EditProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment profileFragment = this.profileFragment;
        // A new builder is made on each click from the fragment's context, so requireContext
        // throws if the fragment is detached.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(profileFragment.requireContext());
        // Made fresh for each dialog; setItems passes it the position of the tapped item within
        // the array.
        AvatarPickerDialogListener listener = new AvatarPickerDialogListener(profileFragment);
        // Fill the dialog with the option items and let the listener handle the choice
        builder.setItems(builder.getContext().getResources().getTextArray(R.array.avatar_options), listener);
        builder.show();
    }
}
