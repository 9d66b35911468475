package app.ui.listeners2;

import app.common.PageSource;
import androidx.arch.core.util.Function;

/**
 * Extracts the loadState field from a PageSource; any other input fails the cast.
 */
public final class StickerLoadStateMapper implements Function {
    public static final StickerLoadStateMapper INSTANCE = new StickerLoadStateMapper();

    @Override
    public final Object apply(Object obj) {
        return ((PageSource) obj).loadState;
    }
}
