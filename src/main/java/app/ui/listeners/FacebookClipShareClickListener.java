/*
 * Click handler of a clip sheet's Facebook button: it collapses the sheet, then asks MainActivity
 * to share the clip stored at construction with ShareTarget.FACEBOOK.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.enums.ShareTarget;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class FacebookClipShareClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final BottomSheetBehavior sheet;
  public final Clip clip;

  public FacebookClipShareClickListener(final MainActivity activity,
                                    final BottomSheetBehavior sheet,
                                    final Clip clip) {
    this.activity = activity;
    this.sheet = sheet;
    this.clip = clip;
  }

  @Override
  public void onClick(final View view) {
    // Collapsing comes first, so the sheet is already closing when the share flow starts.
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    activity.shareClip(clip, ShareTarget.FACEBOOK);
  }
}
