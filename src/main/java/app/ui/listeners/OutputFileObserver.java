package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;

import java.io.File;
import java.util.Objects;

/**
 * Passes the file path to the activity once work reports SUCCEEDED. All other states are ignored.
 */
public final class OutputFileObserver implements h.r.u_2 {
    public final MainActivity activity;
    public final File file;

    public OutputFileObserver(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        File file = this.file;
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        Objects.requireNonNull(activity);
        h.l0.r_2.a state = workInfo.b;
        boolean didSucceed = state == h.l0.r_2.a.SUCCEEDED;
        if (didSucceed) {
            // File.toString() gives the path as constructed, which is not necessarily absolute.
            activity.onOutputReady(file.toString());
            file.toString();
        }
    }
}
