/*
 * Observer of a WorkManager job that calls a() on the activity's progressDialog once the work
 * ends. On SUCCEEDED only, it also appends a Recording, built from the file's absolute path and
 * the given duration, to activity.session.recordings.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.RecorderActivity;

import java.io.File;

public final class SpeedChangeWorkObserver implements Observer {
  public final RecorderActivity activity;
  public final File file;
  public final long duration;

  public SpeedChangeWorkObserver(final RecorderActivity activity,
                               final File file,
                               final long duration) {
    this.activity = activity;
    this.file = file;
    this.duration = duration;
  }

  @Override
  public void onChanged(final Object o) {
    final WorkInfo info = (WorkInfo) o;
    final WorkInfo.State state = info.getState();
    // the work has finished, whatever its outcome
    if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
      activity.progressDialog.a();
    }
    if (info.getState() == WorkInfo.State.SUCCEEDED) {
      // A cancelled or failed job adds nothing to the session's recordings; only this branch
      // appends one.
      final RecorderActivity.Recording recording = new RecorderActivity.Recording();
      recording.path = file.getAbsolutePath();
      recording.duration = duration;
      activity.session.recordings.add(recording);
    }
  }
}
