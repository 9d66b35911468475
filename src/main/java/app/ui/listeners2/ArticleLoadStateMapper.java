package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.common.PageSource;

/**
 * Exposes the load state of an article source.
 */
public final class ArticleLoadStateMapper implements Function {
    public static final ArticleLoadStateMapper INSTANCE = new ArticleLoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((PageSource<?>) source).loadState;
    }
}
