/*
 * Supplies a Comment's id as the identity key for ItemDiffCallback; any other object type fails
 * the cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Comment;

import app.common.ItemDiffCallback;

public final class CommentIdFunction implements ItemDiffCallback.IdExtractor {
    public static final CommentIdFunction INSTANCE = new CommentIdFunction();

    @Override
    public final Object extractId(Object obj) {
        return ((Comment) obj).id;
    }
}
