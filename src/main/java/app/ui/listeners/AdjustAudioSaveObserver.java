/*
 * Watches the background work that saves the adjusted audio, tells the callback when it ends, and
 * on success moves on to the next screen with the saved file. Any terminal state triggers the
 * callback, but only success navigates. On success it passes the output path and the activity's
 * song id, then closes the adjust screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.work.WorkFinishedCallback;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.AdjustAudioActivity;
import com.drararia.drararia.activities.FilterActivity;
import com.drararia.drararia.activities.UploadActivity;

import java.io.File;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class AdjustAudioSaveObserver implements Observer<WorkInfo> {

    AdjustAudioActivity activity;

    WorkFinishedCallback callback;

    File outputFile;

    @Override
    public void onChanged(WorkInfo workInfo) {

        WorkInfo.State state = workInfo.getState();
        // Cancelled, failed and succeeded are the terminal states; enqueued, blocked and running
        // updates pass both checks and do nothing.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            callback.onFinished();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

            // The result is set before finish so the caller sees OK when this screen closes.
            activity.setResult(Activity.RESULT_OK);

            // The filter_enabled resource decides whether the next screen is filtering or upload.
            Intent i = !activity.getResources().getBoolean(R.bool.filter_enabled) ?
                    new Intent(activity, UploadActivity.class) :
                    new Intent(activity, FilterActivity.class);

            i.putExtra("video", outputFile.getAbsolutePath());
            i.putExtra("song_id", activity.songId);

            activity.startActivity(i);
            activity.finish();
        }
    }
}
