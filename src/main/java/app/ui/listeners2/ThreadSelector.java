package app.ui.listeners2;

import app.ui.core.paging.ThreadPageItem;

/**
 * Maps each thread page item to its thread. Uses one shared stateless instance.
 */
public final class ThreadSelector implements h.c.a.c.a {
    public static final ThreadSelector INSTANCE = new ThreadSelector();

    @Override
    public final Object apply(Object i) {
        ThreadPageItem item = (ThreadPageItem) i;
        return item.thread;
    }
}
