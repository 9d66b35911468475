package app.ui.listeners;

import android.widget.CompoundButton;

import com.drararia.drararia.activities.UploadActivity;

public final class UploadDuetCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final UploadActivity activity;

  public UploadDuetCheckedListener(final UploadActivity activity) {
    this.activity = activity;
  }

  /**
   * Mirrors every toggle of the duet switch into viewModel.allowDuet, so the field always holds the last state.
   */
  @Override
  public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    activity.viewModel.allowDuet = isChecked;
  }
}
