package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.SongPickerActivity;

public final class SongPickerObserver implements Observer {
  public final SongPickerActivity.SongAdapter holder;

  public SongPickerObserver(final SongPickerActivity.SongAdapter holder) {
    this.holder = holder;
  }

  /**
   * Every emitted value must be a PagedList, or the cast fails.
   */
  @Override
  public void onChanged(final Object o) {
    holder.submitList((androidx.paging.PagedList) o);
  }
}
