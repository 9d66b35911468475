package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.client.core.data.FilteredClipDataSource;

/**
 * Maps a FilteredClipDataSource to its loadState. Any other input type throws ClassCastException.
 */
public final class FilteredClipLoadStateMapper implements Function {

    public static final FilteredClipLoadStateMapper INSTANCE = new FilteredClipLoadStateMapper();

    @Override
    public final Object apply(Object input) {
        return ((FilteredClipDataSource) input).loadState;
    }
}
