/*
 * Follows or unfollows the profile's user for a logged-in user. It sends the matching API request,
 * whose reply goes to ProfileFetchCallback, and updates the shown user at once. Logged-out users
 * get a short login-required toast, and nothing happens while no user is loaded.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

import app.api.ApiService;

public final class FollowToggleClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public FollowToggleClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        if (fragment.sharedViewModel.isLoggedIn()) {
            User user = fragment.profileViewModel.user.getValue();
            if (user != null) {
                ApiService apiService = MainApplication.providerRegistry.get(ApiService.class);
                (user.followed() ? apiService.removeFollower(user.id)
                        : apiService.followUser(user.id)).enqueue(new ProfileFetchCallback(fragment));
                // Update the counter locally without waiting for the server
                user.followersCount = user.followed() ? user.followersCount - 1
                        : user.followersCount + 1;
                // Runs after the counter update so the count still sees the old state: a followed
                // user with 10 followers drops to 9 and is then marked unfollowed.
                user.followed(!user.followed());
                fragment.profileViewModel.user.postValue(user);
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.feature_requires_login, Toast.LENGTH_SHORT).show();
        }
    }
}
