/*
 * On click, navigates with MainActivity's NavController to UserFollowsDirections, built from the
 * id of the user currently in profileViewModel.user and null as the second argument.
 */
package app.ui.listeners2;

import android.view.View;

import app.UserFollowsDirections;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ProfileFragment;

public final class UserFollowsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public UserFollowsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProfileFragment fragment = this.fragment;
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // The user is read when tapped, so the id is that of the profile held at that moment, not
        // at construction.
        UserFollowsDirections directions = new UserFollowsDirections(fragment.profileViewModel.user.getValue().id, null);
        activity.getNavController().navigate(directions);
    }
}
