package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.drararia.drararia.activities.AdjustAudioActivity;
import com.drararia.drararia.activities.TrimmerActivity;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;

import app.ui.utils.MediaFiles;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * Handles the trimming result. On success it opens the next screen, merges the chosen audio, or
 * hands off to AdjustAudioActivity.
 */
public final class TrimmerMergeObserver implements h.r.u_2 {
    public final TrimmerActivity activity;
    public final j.z.a.e progressDialog;
    public final File outputFile;

    public TrimmerMergeObserver(
            TrimmerActivity activity,
            j.z.a.e progressDialog,
            File outputFile
    ) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object obj) {
        TrimmerActivity activity = this.activity;
        j.z.a.e progressDialog = this.progressDialog;
        File outputFile = this.outputFile;
        h.l0.r_2 workInfo = (h.l0.r_2) obj;
        Objects.requireNonNull(activity);
        h.l0.r_2.a state = workInfo.b;
        boolean didFinish = state == h.l0.r_2.a.CANCELLED ||
                state == h.l0.r_2.a.FAILED ||
                state == h.l0.r_2.a.SUCCEEDED;
        // progressDialog.a() runs for every terminal state, SUCCEEDED included, before any
        // follow-up work starts.
        if (didFinish) {
            progressDialog.a();
        }
        state = workInfo.b;
        boolean didSucceed = state == h.l0.r_2.a.SUCCEEDED;
        if (didSucceed) {
            // A resource boolean picks the flow. True merges here without AdjustAudioActivity, and
            // false sends the user there.
            boolean skipAdjustAudio =
                    activity.getResources().getBoolean(2131034167);
            if (skipAdjustAudio) {
                // With no audio path, either null or empty, the trimmed video is used as it is.
                boolean noAudio = TextUtils.isEmpty(activity.audioPath);
                if (noAudio) {
                    activity.openNextScreen(outputFile);
                } else {
                    // A new dialog is prepared for the merge and handed to TrimmerWorkObserver
                    // together with the merge output.
                    j.z.a.e mergeDialog = new j.z.a.e(activity);
                    mergeDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
                    mergeDialog.d(activity.getString(2131952568));
                    mergeDialog.c(false);
                    mergeDialog.f();

                    int bufferSize = MediaFiles.BUFFER_SIZE;
                    // The merge writes to a fresh .mp4 file in the cache directory. The trimmed
                    // file remains the video input.
                    File file = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
                    HashMap<String, Object> inputData = new HashMap<>();
                    inputData.put("audio", activity.audioPath);
                    inputData.put("video", outputFile.getAbsolutePath());
                    inputData.put("output", file.getAbsolutePath());
                    h.l0.e data = new h.l0.e(inputData);
                    h.l0.e.f(data);
                    h.l0.t_2.a builder = new h.l0.n_2.a(MergeAudioVideoWorker2.class);
                    builder.b.e_3 = data;
                    h.l0.t_2 request = (h.l0.n_2) builder.a();
                    h.l0.w.l_2 workManager = h.l0.w.l_2.d(activity);
                    workManager.b(request);

                    // The observer gets the merged file, not outputFile, so the next screen
                    // receives the version with audio.
                    workManager.e(request.a)
                            .f(activity, new TrimmerWorkObserver(activity, mergeDialog, file));
                }
            } else {
                // The trimmed video, song path and song id go to AdjustAudioActivity. This
                // activity then finishes, so back does not return here.
                Intent intent = new Intent(activity, AdjustAudioActivity.class);
                intent.putExtra("video", outputFile.getAbsolutePath());
                intent.putExtra("song", activity.audioPath);
                intent.putExtra("song_id", activity.songId);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
