/*
 * Observer for the audio-video merge job queued by TrimmerMergeObserver. It closes the merge
 * dialog on any terminal state and, only on success, opens the trimmer's next screen with the
 * merged file. Cancelled and failed jobs just close the dialog and leave the user on the trimmer.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.TrimmerActivity;

import java.io.File;
import java.util.Objects;

public final class TrimmerWorkObserver implements Observer {
    public final TrimmerActivity activity;
    public final j.z.a.e progressDialog;
    public final File outputFile;

    public TrimmerWorkObserver(
            TrimmerActivity activity,
            j.z.a.e progressDialog,
            File outputFile
    ) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        WorkInfo.State state = workInfo.getState();
        // progressDialog.a() runs for every terminal state, SUCCEEDED included, before
        // openNextScreen.
        boolean didFinish = state == WorkInfo.State.CANCELLED ||
                state == WorkInfo.State.FAILED ||
                state == WorkInfo.State.SUCCEEDED;
        if (didFinish) {
            progressDialog.a();
        }
        state = workInfo.getState();
        boolean didSucceed = state == WorkInfo.State.SUCCEEDED;
        if (didSucceed) {
            // The merged file is what the next screen receives, not the trimmed video the merge
            // started from.
            activity.openNextScreen(outputFile);
        }
    }
}
