/*
 * Opens the profile of the user bound to a list row: on a tap it takes the adapter's fragment and
 * passes the user's id to MainActivity.openProfile.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;

public final class UserClickListener implements View.OnClickListener {
    public final UserListFragment.UserAdapter adapter;
    public final User user;

    public UserClickListener(UserListFragment.UserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UserListFragment.UserAdapter adapter = this.adapter;
        User user = this.user;
        // The user is fixed when the listener is made, so a rebound row needs a new listener to
        // open a different profile.
        Fragment fragment = adapter.fragment;
        int userId = user.id;
        ((MainActivity) fragment.requireActivity()).openProfile(userId);
    }
}
