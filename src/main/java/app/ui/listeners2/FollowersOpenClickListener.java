/*
 * Opens the shown profile's follow list in followers mode by passing false;
 * FollowingOpenClickListener passes true.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.ProfileFragment;

/**
 * Opens the followers of the profile's user.
 */
public final class FollowersOpenClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FollowersOpenClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFollowList(false);
    }
}
