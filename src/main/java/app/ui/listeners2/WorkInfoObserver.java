package app.ui.listeners2;

import android.widget.Toast;

/**
 * Reacts to work state changes. Only the three terminal states call progress.a(), and only
 * SUCCEEDED also shows a toast.
 */
public final class WorkInfoObserver implements h.r.u_2 {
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
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        h.l0.r_2.a state = workInfo.b;
        // Hide the progress once the work has finished in any way
        if (state == h.l0.r_2.a.CANCELLED || state == h.l0.r_2.a.FAILED || state == h.l0.r_2.a.SUCCEEDED) {
            progress.a();
        }
        // CANCELLED and FAILED end silently. Other states change nothing.
        if (workInfo.b == h.l0.r_2.a.SUCCEEDED) {
            Toast.makeText(clipFragment.requireContext(), 2131952440, Toast.LENGTH_SHORT).show();
        }
    }
}
