package app.ui.listeners2;

/**
 * Stands for the following feed while nobody is logged in: asks for a login, as AuthFragment does.
 */
public class FollowingPlaceholderFragment extends AuthFragment {
}
