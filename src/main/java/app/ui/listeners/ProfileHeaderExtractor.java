package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.common.PageSource;

public final class ProfileHeaderExtractor implements Function {
  public static final ProfileHeaderExtractor instance =
    new ProfileHeaderExtractor();

  /**
   * Maps a PageSource to its loadState; any other input type fails the cast.
   */
  @Override
  public Object apply(final Object o) {
    return ((PageSource) o).loadState;
  }
}
