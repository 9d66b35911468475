package app.ui.listeners;

import com.drararia.drararia.activities.SongPickerActivity;

public final class SongPickerObserver implements h.r.u_2 {
  public final SongPickerActivity.SongAdapter holder;

  public SongPickerObserver(final SongPickerActivity.SongAdapter holder) {
    this.holder = holder;
  }

  /**
   * Every emitted value must be an h.y.j_2, or the cast fails.
   */
  @Override
  public void onChanged(final Object o) {
    holder.a_4.d((h.y.j_2) o);
  }
}
