package app;

/**
 * Opens the followers of a user (FollowersFragment without "following").
 */
public final class UserFollowsDirections extends FollowListDirections {

    /** The last argument is unused; callers pass null. */
    public UserFollowsDirections(int user, Object unused) {
        super(user, false, unused);
    }
}
