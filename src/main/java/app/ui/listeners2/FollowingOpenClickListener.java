/*
 * Opens the shown profile's follow list in following mode; its only difference from
 * FollowersOpenClickListener is the flag it passes.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.ProfileFragment;

public final class FollowingOpenClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FollowingOpenClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click passes true; this listener never calls openFollowList(false).
     */
    @Override
    public void onClick(View v) {
        this.fragment.openFollowList(true);
    }
}
