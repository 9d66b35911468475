/*
 * Follows a background work item's state and, once it succeeds, passes the resulting video on in
 * one of three ways. With the use_async_trim resource false, it submits the output path with the
 * audio Uri's path, or null, to the activity. With it true and a Uri present, it starts
 * MergeAudioVideoWorker2 to combine that audio and video into a new cache .mp4, watched by
 * ProcessedVideoWorkObserver. With no Uri, it submits the video path alone.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.utils.MediaFiles;

public final class MergeCompleteObserver implements Observer {
    public final RecorderActivity activity;
    public final File outputFile;
    public final Uri uri;

    public MergeCompleteObserver(RecorderActivity activity, File outputFile, Uri uri) {
        this.activity = activity;
        this.outputFile = outputFile;
        this.uri = uri;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        WorkInfo.State state = workInfo.getState();
        // Cancelled and failed also count as terminal here, so a() on the dialog runs for them
        // too; only success continues below.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            activity.progressDialog.a();
        }
        WorkInfo.State state2 = workInfo.getState();
        if (state2 == WorkInfo.State.SUCCEEDED) {
            boolean async = activity.getResources().getBoolean(R.bool.use_async_trim);
            String path = outputFile.getAbsolutePath();
            String audio = null;
            if (!async) {
                if (uri != null) {
                    audio = uri.getPath();
                }
                activity.submitClip(path, audio);
            } else if (uri != null) {
                String audioPath = uri.getPath();
                j.z.a.e progressDialog = new j.z.a.e(activity);
                progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
                progressDialog.d(activity.getString(R.string.please_wait));
                progressDialog.c(false);
                progressDialog.f();
                // Stored on the activity so later code that reads activity.progressDialog uses
                // this new dialog.
                activity.progressDialog = progressDialog;
                File export = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
                // The input keys audio, video and output name the two sources and the destination
                // file for the worker.
                HashMap input = j.f.c.a.StringHelpers.hashMapOf("audio", audioPath, "video", path);
                input.put("output", export.getAbsolutePath());
                Data fileInputData = new Data(input);
                // Serializing here checks that the input fits WorkManager's data size limit before
                // the request is built; the returned bytes are not kept.
                Data.toByteArrayInternal(fileInputData);
                WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                builder.setInputData(fileInputData);
                WorkRequest request = builder.build();
                WorkManager workManager = WorkManager.getInstance(activity);
                workManager.enqueue(request);
                // Observed with the activity as lifecycle owner; the observer gets the export file
                // the worker was told to write.
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new ProcessedVideoWorkObserver(activity, export));
            } else {
                activity.submitVideo(path);
            }
        }
    }
}
