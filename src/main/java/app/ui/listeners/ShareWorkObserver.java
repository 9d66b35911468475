/*
 * Observer of a background job's WorkInfo that, once the job succeeds, asks the main activity to
 * share file to the platform chosen at construction; other states do nothing.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.MainActivity;

import app.ui.enums.ShareTarget;

import java.io.File;
import java.util.Objects;

public final class ShareWorkObserver implements Observer {
    public final MainActivity activity;
    public final File file;
    public final ShareTarget platform;

    public ShareWorkObserver(
            MainActivity activity,
            File file,
            ShareTarget platform
    ) {
        this.activity = activity;
        this.file = file;
        this.platform = platform;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
        Objects.requireNonNull(activity);
        androidx.work.WorkInfo.State state = workInfo.getState();
        boolean didSucceed = state == androidx.work.WorkInfo.State.SUCCEEDED;
        if (didSucceed) {
            // The activity is passed both as the receiver and as the first argument of shareFile.
            activity.shareFile(activity, file, platform);
        }
    }
}
