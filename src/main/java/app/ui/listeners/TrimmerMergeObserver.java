/*
 * Observer for a trim job's WorkInfo that decides what follows the trimmed video in outputFile.
 * Any terminal state closes progressDialog, and only success continues. When the trim_merge_audio
 * resource is true, the video goes straight to the next screen if the activity has no audio path;
 * otherwise a second job merging that audio into the video is queued and watched by
 * TrimmerWorkObserver. When the resource is false, AdjustAudioActivity is launched with the video,
 * song and song id, and the trimmer finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.AdjustAudioActivity;
import com.drararia.drararia.activities.TrimmerActivity;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;

import app.utils.MediaFiles;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class TrimmerMergeObserver implements Observer {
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
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        WorkInfo.State state = workInfo.getState();
        boolean didFinish = state == WorkInfo.State.CANCELLED ||
                state == WorkInfo.State.FAILED ||
                state == WorkInfo.State.SUCCEEDED;
        if (didFinish) {
            progressDialog.a();
        }
        state = workInfo.getState();
        boolean didSucceed = state == WorkInfo.State.SUCCEEDED;
        if (didSucceed) {
            // Resource-driven branch: true merges the audio here, false defers to
            // AdjustAudioActivity with the trimmed video and the song.
            boolean skipAdjustAudio =
                    activity.getResources().getBoolean(R.bool.trim_merge_audio);
            if (skipAdjustAudio) {
                // TextUtils.isEmpty treats both null and an empty string as no audio.
                boolean noAudio = TextUtils.isEmpty(activity.audioPath);
                if (noAudio) {
                    activity.openNextScreen(outputFile);
                } else {
                    // A second dialog for the merge job; TrimmerWorkObserver calls its a() when
                    // that job reaches a terminal state.
                    j.z.a.e mergeDialog = new j.z.a.e(activity);
                    mergeDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
                    mergeDialog.d(activity.getString(R.string.processing));
                    mergeDialog.c(false);
                    mergeDialog.f();

                    // The merged result goes to a new .mp4 file in the cache directory, separate
                    // from outputFile.
                    File file = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
                    HashMap<String, Object> inputData = new HashMap<>();
                    // The worker receives the audio path, the trimmed video path and the merged
                    // output path under these three keys.
                    inputData.put("audio", activity.audioPath);
                    inputData.put("video", outputFile.getAbsolutePath());
                    inputData.put("output", file.getAbsolutePath());
                    Data data = new Data(inputData);
                    Data.toByteArrayInternal(data);
                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                    builder.setInputData(data);
                    WorkRequest request = builder.build();
                    WorkManager workManager = WorkManager.getInstance(activity);
                    workManager.enqueue(request);

                    // Observed with the activity as lifecycle owner, so updates are delivered only
                    // while it is active and stop once it is destroyed.
                    workManager.getWorkInfoByIdLiveData(request.getId())
                            .observe(activity, new TrimmerWorkObserver(activity, mergeDialog, file));
                }
            } else {
                Intent intent = new Intent(activity, AdjustAudioActivity.class);
                intent.putExtra("video", outputFile.getAbsolutePath());
                intent.putExtra("song", activity.audioPath);
                intent.putExtra("song_id", activity.songId);
                activity.startActivity(intent);
                // Finished after launching, so back navigation from the audio screen skips the
                // trimmer.
                activity.finish();
            }
        }
    }
}
