/*
 * Click handler that collapses the bottom sheet and calls shareTo with null instead of a fixed
 * target. The Facebook, Twitter and WhatsApp sheet listeners pass FACEBOOK, TWITTER and WHATSAPP
 * there instead.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ShareSheetOtherListener implements View.OnClickListener {
  public final MainActivity activity;
  public final BottomSheetBehavior sheet;

  public ShareSheetOtherListener(final MainActivity activity,
                                     final BottomSheetBehavior sheet) {
    this.activity = activity;
    this.sheet = sheet;
  }

  /**
   * Requests the collapsed state first, then reports null as the selected option.
   */
  @Override
  public void onClick(final View view) {
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    activity.shareTo(null);
  }
}
