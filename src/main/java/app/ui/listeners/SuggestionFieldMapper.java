package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.data.SuggestionsDataSource;

/**
 * Shared stateless mapper from a data source to its state field.
 */
public final class SuggestionFieldMapper implements Function {
    public static final SuggestionFieldMapper instance = new SuggestionFieldMapper();

    @Override
    public final Object apply(Object obj) {
        return ((SuggestionsDataSource) obj).loadState;
    }
}
