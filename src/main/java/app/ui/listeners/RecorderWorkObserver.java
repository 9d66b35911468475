/*
 * Watches a background work item's state. Any terminal state (cancelled, failed or succeeded)
 * calls a() on the progress dialog it was given, and only success passes the output file to the
 * activity's onFileReady.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.RecorderActivity;

import java.io.File;
import java.util.Objects;

public final class RecorderWorkObserver implements Observer {
    public final RecorderActivity activity;
    public final j.z.a.e progressDialog;
    public final File outputFile;

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        // Fails fast with NullPointerException if the observer was built without an activity,
        // before the work state is read.
        Objects.requireNonNull(activity);
        WorkInfo.State state = workInfo.getState();
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            progressDialog.a();
        }
        WorkInfo.State state3 = workInfo.getState();
        if (state3 == WorkInfo.State.SUCCEEDED) {
            activity.onFileReady(outputFile);
        }
    }

    public RecorderWorkObserver(RecorderActivity activity, j.z.a.e progressDialog, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }
}
