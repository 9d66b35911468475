package app.ui.listeners2;

import com.drararia.drararia.data.models.ClipSection;

import app.common.ItemDiffCallback;

/**
 * The diff key is the section id alone, so sections with the same id count as the same item.
 */
public final class ClipSectionIdMapper implements ItemDiffCallback.KeyExtractor {
    public static final ClipSectionIdMapper INSTANCE = new ClipSectionIdMapper();

    @Override
    public final Object extract(Object input) {
        ClipSection section = (ClipSection) input;
        return section.id;
    }
}
