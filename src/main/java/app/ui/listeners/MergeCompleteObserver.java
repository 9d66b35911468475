package app.ui.listeners;

import android.net.Uri;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.utils.MediaFiles;

/**
 * Handles the merge work's status. It then either submits the clip directly or queues a second
 * audio and video merge.
 */
public final class MergeCompleteObserver implements h.r.u_2 {
    public final RecorderActivity activity;
    public final File outputFile;
    public final Uri uri;

    public MergeCompleteObserver(RecorderActivity recorderActivity, File file, Uri uri2) {
        this.activity = recorderActivity;
        this.outputFile = file;
        this.uri = uri2;
    }

    @Override
    public final void onChanged(Object obj) {
        RecorderActivity recorderActivity = this.activity;
        File file = this.outputFile;
        Uri uri2 = this.uri;
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        Objects.requireNonNull(recorderActivity);
        h.l0.r_2.a state = workInfo.b;
        // Any finished state closes the spinner the activity currently holds.
        if (state == h.l0.r_2.a.CANCELLED || state == h.l0.r_2.a.FAILED || state == h.l0.r_2.a.SUCCEEDED) {
            recorderActivity.progressDialog.a();
        }
        h.l0.r_2.a state2 = workInfo.b;
        if (state2 == h.l0.r_2.a.SUCCEEDED) {
            // The use_async_trim resource decides between submitting the merged file now and
            // running a further background merge.
            boolean async = recorderActivity.getResources().getBoolean(R.bool.use_async_trim);
            String path = file.getAbsolutePath();
            String audio = null;
            // On the direct path, audio is null when no uri was given.
            if (!async) {
                if (uri2 != null) {
                    audio = uri2.getPath();
                }
                recorderActivity.submitClip(path, audio);
            } else if (uri2 != null) {
                String path2 = uri2.getPath();
                j.z.a.e progressDialog = new j.z.a.e(recorderActivity);
                progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
                progressDialog.d(recorderActivity.getString(R.string.please_wait));
                progressDialog.c(false);
                progressDialog.f();
                // The spinner is stored on the activity, where the finished-state check above
                // looks for it.
                recorderActivity.progressDialog = progressDialog;
                int sequence = MediaFiles.sequence;
                File export = MediaFiles.newFile(recorderActivity.getCacheDir(), ".mp4");
                // Work input is the audio and video paths plus a new cache .mp4 as output.
                HashMap hashMap = j.f.c.a.a.g0("audio", path2, "video", path);
                hashMap.put("output", export.getAbsolutePath());
                h.l0.e fileInputData = new h.l0.e(hashMap);
                h.l0.e.f(fileInputData);
                h.l0.t_2.a builder = new h.l0.n_2.a(MergeAudioVideoWorker2.class);
                builder.b.e_3 = fileInputData;
                h.l0.t_2 request = builder.a();
                h.l0.w.l_2 workManager = h.l0.w.l_2.d(recorderActivity);
                workManager.b(request);
                // The new observer gets the export file, not the merged one.
                workManager.e(request.a).f(recorderActivity, new RecorderWorkObserver3(recorderActivity, export));
            } else {
                recorderActivity.submitVideo(path);
            }
        }
    }
}
