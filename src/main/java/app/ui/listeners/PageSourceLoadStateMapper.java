package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.common.PageSource;

public final class PageSourceLoadStateMapper implements Function {
  public static final PageSourceLoadStateMapper instance =
    new PageSourceLoadStateMapper();

  /**
   * Maps a PageSource to its loadState field; any other input type fails the cast.
   */
  @Override
  public Object apply(final Object o) {
    return ((PageSource) o).loadState;
  }
}
