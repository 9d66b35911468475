package app.ui.listeners2;

import app.common.PageSource;
import androidx.arch.core.util.Function;

/**
 * Maps each user search source to its load state. Uses one shared stateless instance.
 */
public final class CountSelector implements Function {
    public static final CountSelector INSTANCE = new CountSelector();

    @Override
    public final Object apply(Object i) {
        PageSource item = (PageSource) i;
        return item.loadState;
    }
}
