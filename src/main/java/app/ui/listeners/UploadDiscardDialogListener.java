package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.UploadActivity;
import com.drararia.drararia.data.dbs.ClientDatabase;

import java.io.File;

public final class UploadDiscardDialogListener implements DialogInterface.OnClickListener {
  public final UploadActivity activity;

  public UploadDiscardDialogListener(final UploadActivity activity) {
    this.activity = activity;
  }

  /**
   * Handles all three draft paths, then deletes the draft row, then finishes with RESULT_OK. A
   * null path would make new File throw before the row is deleted.
   */
  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
    s.a.a.a.a.b(new File(activity.draft.preview));
    s.a.a.a.a.b(new File(activity.draft.screenshot));
    s.a.a.a.a.b(new File(activity.draft.video));
    MainApplication.providerRegistry.a(ClientDatabase.class).draftDao().delete(activity.draft);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
