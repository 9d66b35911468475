/*
 * On a click, pauses the player and shows a j.z.a.e built with SPIN_INDETERMINATE and the
 * processing text. It then creates an .mp4 file in the cache directory and enqueues a
 * VideoTrimmerWorker3 job. TrimmerMergeObserver watches that job's WorkInfo and holds the same
 * dialog and output file.
 */
package app.ui.listeners;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.TrimmerActivity;
import com.drararia.drararia.workers.VideoTrimmerWorker3;

import java.io.File;

import app.utils.MediaFiles;

/**
 * Cuts the chosen range out of the trimmer's video in the background; TrimmerMergeObserver takes the result.
 */
public final class TrimClickListener implements View.OnClickListener {

    public final TrimmerActivity activity;

    public TrimClickListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.setPlayWhenReady(false);
        j.z.a.e progressDialog = new j.z.a.e(activity).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(activity.getString(R.string.processing)).c(false).f();
        File output = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
        // The keys video, start and end carry the activity's path and positions at click time. The
        // key output carries the new file's path, and all four must match the names the worker
        // reads.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoTrimmerWorker3.class).setInputData(new Data.Builder()
                .putString("video", activity.videoPath).putLong("start", activity.startPosition)
                .putLong("end", activity.endPosition).putString("output", output.getAbsolutePath()).build()).build();
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        // With the activity as lifecycle owner, updates stop reaching the observer once the
        // activity is destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new TrimmerMergeObserver(activity, progressDialog, output));
    }
}
