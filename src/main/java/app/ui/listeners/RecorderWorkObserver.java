package app.ui.listeners;

import com.drararia.drararia.activities.RecorderActivity;

import java.io.File;
import java.util.Objects;

/**
 * Watches a work request's status and passes the produced file to the recorder activity on
 * success.
 */
public final class RecorderWorkObserver implements h.r.u_2 {
    public final RecorderActivity activity;
    public final j.z.a.e progressDialog;
    public final File outputFile;

    @Override
    public final void onChanged(Object obj) {
        RecorderActivity recorderActivity = this.activity;
        j.z.a.e progressDialog2 = this.progressDialog;
        File file = this.outputFile;
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        Objects.requireNonNull(recorderActivity);
        h.l0.r_2.a state = workInfo.b;
        // Any finished state closes the spinner. Queued or running updates leave it showing.
        if (state == h.l0.r_2.a.CANCELLED || state == h.l0.r_2.a.FAILED || state == h.l0.r_2.a.SUCCEEDED) {
            progressDialog2.a();
        }
        h.l0.r_2.a state3 = workInfo.b;
        h.l0.r_2.a state4 = h.l0.r_2.a.SUCCEEDED;
        // Only success delivers the file. Cancelled or failed work just closes the spinner, with
        // no message.
        if (state3 == state4) {
            recorderActivity.onFileReady(file);
        }
    }

    public RecorderWorkObserver(RecorderActivity activity2, j.z.a.e progressDialog2, File outputFile2) {
        this.activity = activity2;
        this.progressDialog = progressDialog2;
        this.outputFile = outputFile2;
    }
}
