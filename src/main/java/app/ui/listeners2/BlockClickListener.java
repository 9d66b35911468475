/*
 * Handles a tap on the profile's block control: a logged-in viewer gets a confirmation dialog, and
 * anyone else gets MainActivity's login prompt.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ProfileFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BlockClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public BlockClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment owner = this.owner;
        // The login check comes first, so no dialog is built for a logged-out viewer; the cast in
        // the else branch throws ClassCastException if the host activity is not MainActivity.
        if (owner.sharedViewModel.isLoggedIn()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner.requireContext());
            builder.setMessage(R.string.title_block);
            builder.setNegativeButton(R.string.cancel, DialogCancelListener.INSTANCE);
            // Only the yes button reaches BlockConfirmClickListener. Cancel uses the shared
            // DialogCancelListener.
            builder.setPositiveButton(R.string.yes, new BlockConfirmClickListener(owner)).show();
        } else {
            ((MainActivity) owner.requireActivity()).showLoginRequired();
        }
    }
}
