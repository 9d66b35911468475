package app.ui.listeners2;

import app.common.PageSource;
import androidx.arch.core.util.Function;

/**
 * Maps each user search source to its load state. Uses one shared stateless instance.
 */
public final class UserSearchLoadStateMapper implements Function {
    public static final UserSearchLoadStateMapper INSTANCE = new UserSearchLoadStateMapper();

    @Override
    public final Object apply(Object i) {
        PageSource item = (PageSource) i;
        return item.loadState;
    }
}
