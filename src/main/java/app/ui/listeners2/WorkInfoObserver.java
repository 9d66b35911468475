/*
 * Observes one WorkManager job's WorkInfo for the clip screen. Each terminal state calls a() on
 * the progress object it was given, and success also shows the clip-saved toast.
 */
package app.ui.listeners2;

import android.widget.Toast;
import androidx.lifecycle.Observer;
import com.drararia.drararia.R;

public final class WorkInfoObserver implements Observer {
    public final ClipFragment clipFragment;
    public final j.z.a.e progress;

    public WorkInfoObserver(ClipFragment clipFragment, j.z.a.e progress) {
        this.clipFragment = clipFragment;
        this.progress = progress;
    }

    @Override
    public final void onChanged(Object obj) {
        ClipFragment clipFragment = this.clipFragment;
        j.z.a.e progress = this.progress;
        androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
        // A() and the toast run on every emission that carries a terminal state, so an emission
        // that repeats SUCCEEDED repeats both.
        androidx.work.WorkInfo.State state = workInfo.getState();
        // Hide the progress once the work has finished in any way
        if (state == androidx.work.WorkInfo.State.CANCELLED || state == androidx.work.WorkInfo.State.FAILED || state == androidx.work.WorkInfo.State.SUCCEEDED) {
            progress.a();
        }
        // This is tested separately from the terminal check above, so SUCCEEDED takes both
        // branches, while CANCELLED and FAILED show no message.
        if (workInfo.getState() == androidx.work.WorkInfo.State.SUCCEEDED) {
            Toast.makeText(clipFragment.requireContext(), R.string.message_clip_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
