/*
 * Function that maps a CommentDataSource to its loadState field; any other input fails the cast
 * with ClassCastException.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.CommentDataSource;

public final class CommentLoadStateMapper implements Function {
    public static final CommentLoadStateMapper INSTANCE = new CommentLoadStateMapper();

    @Override
    public final Object apply(Object obj) {
        CommentDataSource commentDataSource = (CommentDataSource) obj;
        return commentDataSource.loadState;
    }
}
