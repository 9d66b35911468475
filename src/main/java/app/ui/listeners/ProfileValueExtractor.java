package app.ui.listeners;

import app.data.ProfileData;

public final class ProfileValueExtractor implements h.c.a.c.a {
  public static final ProfileValueExtractor instance =
    new ProfileValueExtractor();

  /**
   * Maps a ProfileData to its value field; any other input type fails the cast.
   */
  @Override
  public Object apply(final Object o) {
    return ((ProfileData) o).value;
  }
}
