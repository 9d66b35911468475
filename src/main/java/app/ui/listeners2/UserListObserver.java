package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/**
 * This class submits paged users to {@link UserListFragment.UserAdapter}.
 */
public final class UserListObserver implements Observer<PagedList> {

        public final UserListFragment.UserAdapter target;

            public UserListObserver(UserListFragment.UserAdapter target) {
            this.target = target;
            }

          /**
           * Forwards each paged list of users to the adapter unchanged; the adapter decides how
           * the shown list changes.
           */
          @Override
          public void onChanged(PagedList users) {
            UserListFragment.UserAdapter adapter = target;

            // Submit users to the adapter
            adapter.submitList(users);

          }

}
