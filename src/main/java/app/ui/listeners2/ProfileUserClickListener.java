/*
 * Opens a user's profile on click by passing the stored User's id to MainActivity.openProfile; the
 * User reference is fixed when the listener is built.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

public final class ProfileUserClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final User user;

    public ProfileUserClickListener(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) this.fragment.requireActivity()).openProfile(this.user.id);
    }
}
