package app.ui.listeners;

import android.net.Uri;

import com.drararia.drararia.activities.DuetRecorderActivity;

import java.io.File;
import java.util.Objects;

/**
 * Handles the duet merge result. Every terminal state runs progressDialog.a(), and success then
 * picks the next step.
 */
public final class DuetMergeObserver implements h.r.u_2 {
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
        DuetRecorderActivity activity = this.activity;
        j.z.a.e progressDialog = this.progressDialog;
        boolean useAudio = this.useAudio;
        File file = this.file;
        Uri videoUri = this.videoUri;
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        Objects.requireNonNull(activity);
        h.l0.r_2.a state = workInfo.b;
        boolean didFinish = state == h.l0.r_2.a.CANCELLED ||
                state == h.l0.r_2.a.FAILED ||
                state == h.l0.r_2.a.SUCCEEDED;
        if (didFinish) {
            progressDialog.a();
        }
        state = workInfo.b;
        boolean didSucceed = state == h.l0.r_2.a.SUCCEEDED;
        if (didSucceed) {
            // Cleared on every success, even when neither branch below runs.
            activity.deleteOriginal = false;
            // With useAudio, the merged file is final. Otherwise it is merged again with the
            // original video.
            if (useAudio) {
                activity.finishWithVideo(file.getAbsolutePath());
            } else if (videoUri != null) {
                activity.mergeWithOriginal(file.getAbsolutePath(), activity.videoUri.getPath());
            }
        }
    }
}
