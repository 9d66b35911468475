package app.ui.listeners2;

import app.common.ItemDiffCallback;

import com.drararia.drararia.data.models.Message;

/**
 * Stateless, so one shared INSTANCE serves every adapter. Items that are not Message throw
 * ClassCastException.
 */
public final class MessageIdExtractor2 implements ItemDiffCallback.IdExtractor {
    public static final MessageIdExtractor2 INSTANCE = new MessageIdExtractor2();

    @Override
    public Object extractId(Object obj) {
        return ((Message) obj).id;
    }
}
