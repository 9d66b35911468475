/*
 * Discards the upload draft when a dialog button is pressed, then closes the upload screen with
 * RESULT_OK.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.drararia.drararia.activities.UploadActivity;

public final class UploadDiscardDialogListener implements DialogInterface.OnClickListener {
  public final UploadActivity activity;

  public UploadDiscardDialogListener(final UploadActivity activity) {
    this.activity = activity;
  }

  /**
   * Deletes the draft (UploadActivity.deleteDraft), then finishes with RESULT_OK.
   */
  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    // The button index i is never read, so any button wired to this listener discards the draft;
    // the dialog is dismissed before the activity finishes.
    dialogInterface.dismiss();
    activity.deleteDraft();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
