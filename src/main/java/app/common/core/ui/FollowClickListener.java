package app.common.core.ui;

import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.FollowersFragment;

import app.api.ApiService;
import app.ui.listeners2.ProfileFetchCallback;

/**
 * Follows the user of a followers-list row, then hides the row's follow button; the answer is
 * not used.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final FollowersFragment.FollowersAdapter adapter;
    public final User user;

    public FollowClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        MainApplication.providerRegistry.get(ApiService.class).followUser(user.id).enqueue(new ProfileFetchCallback(null));
        user.followed(true);
        view.setVisibility(View.GONE);
    }
}
