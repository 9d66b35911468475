/*
 * Returns a User's int id, boxed, for ItemDiffCallback to compare; non-User input throws
 * ClassCastException, and one shared INSTANCE serves all callers.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.User;

import app.common.ItemDiffCallback;

public final class UserIdMapper implements ItemDiffCallback.IdExtractor {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    @Override
    public final Object extractId(Object input) {
        User user = (User) input;
        return user.id;
    }
}
