package app.ui.listeners2;

/**
 * The fourth page of one's own profile: the drafts list (DraftsFragment).
 */
public class OwnProfileTabFragment extends DraftsFragment {
}
