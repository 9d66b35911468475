package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.common.PageSource;

/**
 * Exposes the load state of a section source.
 */
public final class SectionMapper implements Function {
    public static final SectionMapper INSTANCE = new SectionMapper();

    @Override
    public Object apply(Object source) {
        return ((PageSource<?>) source).loadState;
    }
}
