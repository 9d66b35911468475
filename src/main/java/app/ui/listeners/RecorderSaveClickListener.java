/*
 * Saves the current recording session on click, but only when cameraView.f() returns false and at
 * least one recording exists; otherwise it shows a toast and saves nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;

public final class RecorderSaveClickListener implements View.OnClickListener {
  public final RecorderActivity activity;

  public RecorderSaveClickListener(final RecorderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    final int message;
    // The f() check comes first, so a busy recorder wins over an empty session and gives
    // recorder_busy rather than recorder_no_recording.
    if (activity.cameraView.f()) {
      message = R.string.recorder_busy;
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    } else if (activity.session.recordings.isEmpty()) {
      message = R.string.recorder_no_recording;
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    } else {
      // The session's recordings list and title are passed to saveRecordings as they are.
      activity.saveRecordings(activity.session.recordings, activity.session.title);
    }
  }
}
