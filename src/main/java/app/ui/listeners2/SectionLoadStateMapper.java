package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.common.PageSource;

/**
 * Exposes the load state of a section source.
 */
public final class SectionLoadStateMapper implements Function {
    public static final SectionLoadStateMapper INSTANCE = new SectionLoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((PageSource<?>) source).loadState;
    }
}
