package app.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Matches list items by the id that an extractor takes from each, and their contents by equals.
 */
public class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /**
     * Takes an item's id.
     */
    public interface IdExtractor {
        Object extractId(Object item);
    }

    private final IdExtractor extractor;

    public ItemDiffCallback(IdExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return Objects.equals(extractor.extractId(oldItem), extractor.extractId(newItem));
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
    }
}
