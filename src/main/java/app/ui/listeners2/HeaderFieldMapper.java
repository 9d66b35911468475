package app.ui.listeners2;

import app.common.PageSource;

/**
 * Extracts the loadState field from a PageSource; any other input fails the cast.
 */
public final class HeaderFieldMapper implements h.c.a.c.a {
    public static final HeaderFieldMapper INSTANCE = new HeaderFieldMapper();

    @Override
    public final Object apply(Object obj) {
        return ((PageSource) obj).loadState;
    }
}
