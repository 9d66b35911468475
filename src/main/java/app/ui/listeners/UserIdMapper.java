/*
 * Gives the diff callback a user's id, boxed to Integer, as the item's identity; passing any
 * object that is not a User throws ClassCastException.
 */
package app.ui.listeners;

import com.drararia.drararia.data.models.User;

import app.common.ItemDiffCallback;

public final class UserIdMapper implements ItemDiffCallback.IdExtractor {
    public static final UserIdMapper instance = new UserIdMapper();

    @Override
    public final Object extractId(Object obj) {
        return ((User) obj).id;
    }
}
