/*
 * Stateless function for Transformations.switchMap that returns the given source's loadState, so
 * one shared INSTANCE suffices.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.HashtagDataSource;

/**
 * Maps a HashtagDataSource to its loadState.
 */
public final class HashtagLoadStateMapper implements Function {
    public static final HashtagLoadStateMapper INSTANCE = new HashtagLoadStateMapper();

    @Override
    public Object apply(Object input) {
        // Any input other than a HashtagDataSource throws ClassCastException.
        return ((HashtagDataSource) input).loadState;
    }
}
