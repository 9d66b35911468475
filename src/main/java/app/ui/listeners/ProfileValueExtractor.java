package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.common.PageSource;

public final class ProfileValueExtractor implements Function {
  public static final ProfileValueExtractor instance =
    new ProfileValueExtractor();

  /**
   * Maps a PageSource to its loadState field; any other input type fails the cast.
   */
  @Override
  public Object apply(final Object o) {
    return ((PageSource) o).loadState;
  }
}
