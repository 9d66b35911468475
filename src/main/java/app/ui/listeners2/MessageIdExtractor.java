/*
 * Gives ItemDiffCallback the id of each Message through the shared INSTANCE; non-Message items
 * throw ClassCastException on the cast.
 */
package app.ui.listeners2;

import app.common.ItemDiffCallback;

import com.drararia.drararia.data.models.Message;

public final class MessageIdExtractor implements ItemDiffCallback.IdExtractor {
    public static final MessageIdExtractor INSTANCE = new MessageIdExtractor();

    @Override
    public Object extractId(Object obj) {
        return ((Message) obj).id;
    }
}
