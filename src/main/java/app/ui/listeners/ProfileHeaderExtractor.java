package app.ui.listeners;

import app.data.ProfileHeaderData;

public final class ProfileHeaderExtractor implements h.c.a.c.a {
  public static final ProfileHeaderExtractor instance =
    new ProfileHeaderExtractor();

  /**
   * Maps a ProfileHeaderData to its header; any other input type fails the cast.
   */
  @Override
  public Object apply(final Object o) {
    return ((ProfileHeaderData) o).header;
  }
}
