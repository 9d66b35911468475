package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * Follows the profile's user when allowed. A viewer who is not logged in gets the login prompt.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public FollowClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment owner = this.owner;
        boolean loggedIn = owner.sharedViewModel.isLoggedIn();
        User user;

        if (loggedIn) {
            user = owner.profileViewModel.user.getValue();
            // A logged-in viewer whose user is themselves, or is already followed, is left as is.
            if (!user.me && !user.followed()) {
                new FollowToggleClickListener(owner).onClick(v);
            }
            return;
        }
        ((MainActivity) owner.requireActivity()).showLoginRequired();
    }
}
