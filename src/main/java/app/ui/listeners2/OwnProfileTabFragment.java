package app.ui.listeners2;

import androidx.fragment.app.Fragment;

/**
 * The fourth page of one's own profile, the drafts. Its list comes with the drafts screen
 * (DraftsFragment, DraftDataSource); until then the page is empty.
 */
public class OwnProfileTabFragment extends Fragment {
}
