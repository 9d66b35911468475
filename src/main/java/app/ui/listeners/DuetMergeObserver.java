/*
 * Reacts to WorkInfo updates of a background job whose output is file. Any terminal state
 * (cancelled, failed or succeeded) closes the progress dialog, and only success goes further. On
 * success it clears the activity's deleteOriginal flag, then either submits file directly when
 * useAudio is set or merges it with the activity's video. Enqueued, running or blocked states
 * change nothing.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.DuetRecorderActivity;

import java.io.File;
import java.util.Objects;

public final class DuetMergeObserver implements Observer {
    public final DuetRecorderActivity activity;
    public final j.z.a.e progressDialog;
    public final boolean useAudio;
    public final File file;
    public final Uri videoUri;

    public DuetMergeObserver(
            DuetRecorderActivity activity,
            j.z.a.e progressDialog,
            boolean useAudio,
            File file,
            Uri videoUri
    ) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.useAudio = useAudio;
        this.file = file;
        this.videoUri = videoUri;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        WorkInfo.State state = workInfo.getState();
        boolean didFinish = state == WorkInfo.State.CANCELLED ||
                state == WorkInfo.State.FAILED ||
                state == WorkInfo.State.SUCCEEDED;
        if (didFinish) {
            progressDialog.a();
        }
        state = workInfo.getState();
        boolean didSucceed = state == WorkInfo.State.SUCCEEDED;
        if (didSucceed) {
            // Cleared on every success, even when neither branch below runs because useAudio is
            // false and videoUri is null.
            activity.deleteOriginal = false;
            // useAudio takes precedence, so when it is set no merge is attempted even if a video
            // URI exists.
            if (useAudio) {
                activity.submitVideo(file.getAbsolutePath());
            } else if (videoUri != null) {
                activity.mergeWithOriginal(file.getAbsolutePath(), activity.videoUri.getPath());
            }
        }
    }
}
