package app.ui.listeners2;

import com.drararia.drararia.data.models.Hashtag;

import app.common.ItemDiffCallback;

/**
 * A hashtag's name is its identity when diffing lists.
 */
public final class HashtagDiffMapper implements ItemDiffCallback.IdExtractor {
    public static final HashtagDiffMapper INSTANCE = new HashtagDiffMapper();

    @Override
    public Object extractId(Object item) {
        return ((Hashtag) item).name;
    }
}
