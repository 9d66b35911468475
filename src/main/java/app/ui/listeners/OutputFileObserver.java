/*
 * Observer of a background job's WorkInfo that hands the path of a known output file to the main
 * activity's onOutputReady once the job has succeeded; every other state, failure included, is
 * ignored.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.MainActivity;

import java.io.File;
import java.util.Objects;

public final class OutputFileObserver implements Observer {
    public final MainActivity activity;
    public final File file;

    public OutputFileObserver(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
        Objects.requireNonNull(activity);
        androidx.work.WorkInfo.State state = workInfo.getState();
        boolean didSucceed = state == androidx.work.WorkInfo.State.SUCCEEDED;
        if (didSucceed) {
            // file.toString() gives the path as the File was built, not necessarily an absolute
            // path.
            activity.onOutputReady(file.toString());
        }
    }
}
