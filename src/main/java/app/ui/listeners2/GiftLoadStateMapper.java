/*
 * Function that maps a GiftDataSource to its loadState field; any other input fails the cast with
 * ClassCastException.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.GiftDataSource;

public final class GiftLoadStateMapper implements Function {
    public static final GiftLoadStateMapper INSTANCE = new GiftLoadStateMapper();

    @Override
    public final Object apply(Object obj) {
        GiftDataSource giftDataSource = (GiftDataSource) obj;
        return giftDataSource.loadState;
    }
}
