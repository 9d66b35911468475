package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ProfileFragment;

public final class BlockClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public BlockClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    /**
     * Logged-out users are sent to login and see no block confirmation.
     */
    @Override
    public final void onClick(View v) {
        ProfileFragment owner = this.owner;
        if (owner.sharedViewModel.isLoggedIn()) {
            j.u.b.e.l.b builder = new j.u.b.e.l.b(owner.requireContext());
            builder.j(R.string.title_block);
            builder.k(R.string.cancel, DialogCancelListener.INSTANCE);
            // Only the yes button reaches BlockConfirmClickListener. Cancel uses the shared
            // DialogCancelListener.
            builder.l(R.string.yes, new BlockConfirmClickListener(owner)).i();
        } else {
            ((MainActivity) owner.requireActivity()).showLoginRequired();
        }
    }
}
