package app.ui.listeners2;

import app.paging.ListingState;

/**
 * Extracts the header field from a ListingState; any other input fails the cast.
 */
public final class HeaderFieldMapper implements h.c.a.c.a {
    public static final HeaderFieldMapper INSTANCE = new HeaderFieldMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ListingState) obj).header;
    }
}
