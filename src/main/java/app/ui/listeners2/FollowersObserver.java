/*
 * Passes every new paged list of users, unchanged, to the followers adapter's submitList; the
 * observer keeps no state besides the adapter reference.
 */
package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.fragments.FollowersFragment;

/**
 * Submits paged users to {@link FollowersFragment.FollowersAdapter}.
 */
public final class FollowersObserver implements Observer<PagedList> {

    @NonNull
    public final FollowersFragment.FollowersAdapter owner;

    public FollowersObserver(@NonNull FollowersFragment.FollowersAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(PagedList users) {
        FollowersFragment.FollowersAdapter owner = this.owner;

        owner.submitList(users);
    }
}
