/*
 * IdExtractor, shared through INSTANCE, that gives ItemDiffCallback a ClipSection's id as its
 * identity; other input types fail the cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.ClipSection;

import app.common.ItemDiffCallback;

public final class ClipSectionIdMapper implements ItemDiffCallback.IdExtractor {
    public static final ClipSectionIdMapper INSTANCE = new ClipSectionIdMapper();

    @Override
    public final Object extractId(Object input) {
        ClipSection section = (ClipSection) input;
        return section.id;
    }
}
