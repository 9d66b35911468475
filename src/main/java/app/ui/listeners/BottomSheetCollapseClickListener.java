package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseClickListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  public BottomSheetCollapseClickListener(final BottomSheetBehavior sheet) {
    this.sheet = sheet;
  }

  /**
   * Only passes STATE_COLLAPSED to the sheet's setState and does nothing else.
   */
  @Override
  public void onClick(final View view) {
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }
}
