package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.drararia.drararia.R;

/**
 * Opens the followers of a user, or the accounts the user follows when following is true
 * (FollowersFragment reads "user" and "following").
 */
public class FollowListDirections implements NavDirections {
    public final int user;
    public final boolean following;

    /** The last argument is unused; callers pass null. */
    public FollowListDirections(int user, boolean following, Object unused) {
        this.user = user;
        this.following = following;
    }

    @Override
    public int getActionId() {
        return R.id.action_follow_list;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("user", user);
        arguments.putBoolean("following", following);
        return arguments;
    }
}
