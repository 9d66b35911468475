/*
 * Observer of a WorkManager job's WorkInfo that reports to RecorderActivity. On CANCELLED or
 * FAILED it calls a() on the activity's progressDialog, and on SUCCEEDED it passes the absolute
 * path of file to onVideoProcessed.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.RecorderActivity;

import java.io.File;

public final class ProcessedVideoWorkObserver implements Observer {

    public final RecorderActivity activity;
    public final File file;

    public ProcessedVideoWorkObserver(RecorderActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onChanged(Object o) {
        WorkInfo workInfo = (WorkInfo) o;
        WorkInfo.State state = workInfo.getState();
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED) {
            activity.progressDialog.a();
        }
        // Other states, such as ENQUEUED or RUNNING, fall through both checks and change nothing.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            activity.onVideoProcessed(file.getAbsolutePath());
        }
    }

}
