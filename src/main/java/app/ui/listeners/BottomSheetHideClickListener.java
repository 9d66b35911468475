package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Only passes STATE_COLLAPSED to the sheet's setState and does nothing else.
 */
public final class BottomSheetHideClickListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  public BottomSheetHideClickListener(final BottomSheetBehavior sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(final View view) {
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }
}
