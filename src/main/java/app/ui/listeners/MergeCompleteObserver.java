package app.ui.listeners;

import android.net.Uri;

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
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(recorderActivity);
        WorkInfo.State state = workInfo.getState();
        // Any finished state closes the spinner the activity currently holds.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            recorderActivity.progressDialog.a();
        }
        WorkInfo.State state2 = workInfo.getState();
        if (state2 == WorkInfo.State.SUCCEEDED) {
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
                File export = MediaFiles.createFile(recorderActivity.getCacheDir(), ".mp4");
                // Work input is the audio and video paths plus a new cache .mp4 as output.
                HashMap hashMap = j.f.c.a.StringHelpers.hashMapOf("audio", path2, "video", path);
                hashMap.put("output", export.getAbsolutePath());
                Data fileInputData = new Data(hashMap);
                Data.toByteArrayInternal(fileInputData);
                WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                builder.setInputData(fileInputData);
                WorkRequest request = builder.build();
                WorkManager workManager = WorkManager.getInstance(recorderActivity);
                workManager.enqueue(request);
                // The new observer gets the export file, not the merged one.
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(recorderActivity, new RecorderWorkObserver3(recorderActivity, export));
            } else {
                recorderActivity.submitVideo(path);
            }
        }
    }
}
