package app.ui.listeners2;

import app.ui.core.paging.CountPageItem;

/**
 * Maps each count page item to its count. Uses one shared stateless instance.
 */
public final class CountSelector implements h.c.a.c.a {
    public static final CountSelector INSTANCE = new CountSelector();

    @Override
    public final Object apply(Object i) {
        CountPageItem item = (CountPageItem) i;
        return item.count;
    }
}
