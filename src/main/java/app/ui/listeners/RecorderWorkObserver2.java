package app.ui.listeners;

import com.drararia.drararia.activities.RecorderActivity;

import java.io.File;

public final class RecorderWorkObserver2 implements h.r.u_2 {
  public final RecorderActivity activity;
  public final File file;
  public final long duration;

  public RecorderWorkObserver2(final RecorderActivity activity,
                               final File file,
                               final long duration) {
    this.activity = activity;
    this.file = file;
    this.duration = duration;
  }

  /**
   * Runs on every state change. The dialog is acted on for any terminal state. A recording is
   * added only on SUCCEEDED, using the file and duration fixed when this observer was made.
   */
  @Override
  public void onChanged(final Object o) {
    final h.l0.r_2 info = (h.l0.r_2) o;
    final h.l0.r_2.a state = info.b;
    // the work has finished, whatever its outcome
    if (state == h.l0.r_2.a.CANCELLED || state == h.l0.r_2.a.FAILED || state == h.l0.r_2.a.SUCCEEDED) {
      activity.progressDialog.a();
    }
    if (info.b == h.l0.r_2.a.SUCCEEDED) {
      final RecorderActivity.Recording recording = new RecorderActivity.Recording();
      recording.path = file.getAbsolutePath();
      recording.duration = duration;
      activity.session.recordings.add(recording);
    }
  }
}
