/*
 * Maps a ThreadPageItem to its thread field. One shared INSTANCE serves every caller, and other
 * input types throw ClassCastException.
 */
package app.ui.listeners2;

import app.ui.core.paging.ThreadPageItem;
import androidx.arch.core.util.Function;

public final class ThreadSelector implements Function {
    public static final ThreadSelector INSTANCE = new ThreadSelector();

    @Override
    public final Object apply(Object i) {
        ThreadPageItem item = (ThreadPageItem) i;
        return item.thread;
    }
}
