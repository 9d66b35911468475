/*
 * Maps a user data source to its loadState LiveData by reading the field directly, so a null
 * source throws NullPointerException; INSTANCE is one shared stateless mapper.
 */
package app.common.core.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.common.LoadState;
import app.paging.UserDataSource;

/**
 * Exposes a followers data source's load state.
 */
public final class UserLoadStateMapper implements Function<UserDataSource, LiveData<LoadState>> {
    public static final UserLoadStateMapper INSTANCE = new UserLoadStateMapper();

    @Override
    public LiveData<LoadState> apply(UserDataSource input) {
        return input.loadState;
    }
}
