package app.ui.listeners2;

import app.common.PageSource;

/**
 * Maps each user search source to its load state. Uses one shared stateless instance.
 */
public final class CountSelector implements h.c.a.c.a {
    public static final CountSelector INSTANCE = new CountSelector();

    @Override
    public final Object apply(Object i) {
        PageSource item = (PageSource) i;
        return item.loadState;
    }
}
