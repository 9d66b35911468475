package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.SongPickerActivity;

public final class SongPickerObserver implements Observer {
  public final SongPickerActivity.SongAdapter adapter;

  public SongPickerObserver(final SongPickerActivity.SongAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Every emitted value must be a PagedList, or the cast fails.
   */
  @Override
  public void onChanged(final Object o) {
    adapter.submitList((androidx.paging.PagedList) o);
  }
}
