package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.ClipDataSource;

/**
 * Maps a ClipDataSource to its loadState. Any other input type throws ClassCastException.
 */
public final class ItemValueMapper implements Function {

   public static final ItemValueMapper INSTANCE = new ItemValueMapper();

   @Override
   public final Object apply(Object input) {
      return ((ClipDataSource) input).loadState;
   }
}
