package app.ui.listeners2;

import app.paging.PageStatus;

/**
 * Extracts the status field from a PageStatus; any other input fails the cast.
 */
public final class StatusFieldMapper implements h.c.a.c.a {
    public static final StatusFieldMapper INSTANCE = new StatusFieldMapper();

    @Override
    public final Object apply(Object obj) {
        return ((PageStatus) obj).status;
    }
}
