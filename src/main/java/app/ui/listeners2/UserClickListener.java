package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;

/**
 * Opens the profile of the user bound at construction, using user.id.
 */
public final class UserClickListener implements View.OnClickListener {
    public final UserListFragment.UserAdapter holder;
    public final User user;

    public UserClickListener(UserListFragment.UserAdapter holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UserListFragment.UserAdapter holder = this.holder;
        User user = this.user;
        Fragment fragment = holder.fragment;
        int userId = user.id;
        ((MainActivity) fragment.requireActivity()).openProfile(userId);
    }
}
