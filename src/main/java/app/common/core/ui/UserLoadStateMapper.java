package app.common.core.ui;

import androidx.arch.core.util.Function;

import app.paging.UserDataSource;

/**
 * Exposes a followers data source's load state.
 */
public final class UserLoadStateMapper implements Function {
    public static final UserLoadStateMapper INSTANCE = new UserLoadStateMapper();

    @Override
    public Object apply(Object input) {
        return ((UserDataSource) input).loadState;
    }
}
