/*
 * Function, shared through instance, that maps a SuggestionsDataSource to its loadState field; any
 * other input type fails the cast.
 */
package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.data.SuggestionsDataSource;

public final class SuggestionsLoadStateMapper implements Function {
    public static final SuggestionsLoadStateMapper instance = new SuggestionsLoadStateMapper();

    @Override
    public final Object apply(Object obj) {
        return ((SuggestionsDataSource) obj).loadState;
    }
}
