package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.client.core.data.FilteredClipDataSource;

/**
 * Maps a FilteredClipDataSource to its loadState. Any other input type throws ClassCastException.
 */
public final class FeedItemMapper implements Function {

    public static final FeedItemMapper INSTANCE = new FeedItemMapper();

    @Override
    public final Object apply(Object input) {
        return ((FilteredClipDataSource) input).loadState;
    }
}
