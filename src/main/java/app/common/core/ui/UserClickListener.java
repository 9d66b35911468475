/*
 * Each followers row holds its own listener with that row's user, and a tap opens that user's
 * profile by id.
 */
package app.common.core.ui;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.FollowersFragment;

/**
 * Opens the profile of the user of a followers-list row.
 */
public final class UserClickListener implements View.OnClickListener {
    public final FollowersFragment.FollowersAdapter adapter;
    public final User user;

    public UserClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    /**
     * The row view's context is cast to MainActivity, so the view must be inflated with that
     * activity as its context.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity) view.getContext()).openProfile(user.id);
    }
}
