package app.ui.core.paging;

import com.drararia.drararia.data.models.Thread;

/**
 * A thread as a row of a paged list.
 */
public class ThreadPageItem {
    public Thread thread;
}
