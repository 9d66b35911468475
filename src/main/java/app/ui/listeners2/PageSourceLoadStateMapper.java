package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.common.PageSource;

/**
 * Maps a PageSource to its loadState. Any other input type makes the cast throw.
 */
public final class PageSourceLoadStateMapper implements Function {

    public static final PageSourceLoadStateMapper INSTANCE = new PageSourceLoadStateMapper();

    @Override
    public final Object apply(Object param) {
        return ((PageSource) param).loadState;
    }
}
