/*
 * Maps a DraftDataSource to its loadState field; passing any other type throws ClassCastException
 * at the cast.
 */
package app.ui.listeners2;

import app.paging.DraftDataSource;
import androidx.arch.core.util.Function;

public final class DraftLoadStateMapper implements Function {
    public static final DraftLoadStateMapper INSTANCE = new DraftLoadStateMapper();

    @Override
    public final Object apply(Object obj) {
        return ((DraftDataSource) obj).loadState;
    }
}
