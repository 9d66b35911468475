/*
 * Click listener bound to one profile fragment and one social link; a tap passes the link's url to
 * the host's openLink, with null and false as the other arguments.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * Opens one of the social links of a profile.
 */
public final class UserLinkClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final User.UserLink link;

    public UserLinkClickListener(ProfileFragment fragment, User.UserLink link) {
        this.fragment = fragment;
        this.link = link;
    }

    /**
     * The host must be a MainActivity or the cast throws.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openLink(link.url, null, false);
    }
}
