/*
 * Shared, stateless function that returns a ClipDataSource's loadState; any other input type
 * throws ClassCastException.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.ClipDataSource;

public final class ClipLoadStateMapper implements Function {

   public static final ClipLoadStateMapper INSTANCE = new ClipLoadStateMapper();

   @Override
   public final Object apply(Object input) {
      return ((ClipDataSource) input).loadState;
   }
}
