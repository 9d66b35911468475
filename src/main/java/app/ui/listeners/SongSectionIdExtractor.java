/*
 * Gives ItemDiffCallback a SongSection's id as its identity key through one shared instance; an
 * item of any other type fails the cast.
 */
package app.ui.listeners;

import app.common.ItemDiffCallback;
import com.drararia.drararia.data.models.SongSection;

public final class SongSectionIdExtractor implements ItemDiffCallback.IdExtractor {
  public static final SongSectionIdExtractor instance =
    new SongSectionIdExtractor();

  @Override
  public Object extractId(final Object o) {
    return ((SongSection) o).id;
  }
}
