/*
 * Watches a work request and, once it succeeds, opens the recorder activity with the work's output
 * file as its music. Every finished state calls a() on the progressDialog object. The recorder
 * opens only on success and only when skipRecord is false.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.drararia.drararia.activities.MainActivity;

import android.content.Intent;

import java.io.File;

import app.utils.RecorderDefaults;

public final class RecordLaunchObserver implements Observer {

    public final MainActivity activity;
    public final j.z.a.e progressDialog;
    public final boolean skipRecord;
    public final File outputFile;

    public RecordLaunchObserver(MainActivity activity, j.z.a.e progressDialog, boolean skipRecord, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.skipRecord = skipRecord;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object o) {
        WorkInfo workInfo = (WorkInfo) o;
        WorkInfo.State state = workInfo.getState();
        // Enqueued, running and blocked updates skip a(); cancelled, failed and succeeded each
        // reach it once.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            progressDialog.a();
        }
        // A true skipRecord lets the same work finish with a() called but no recorder screen.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED && !skipRecord) {
            String musicUri = outputFile.toString();
            Intent intent = new Intent(activity, AlivcSvideoRecordActivity.class);
            intent.putExtra("mResolutionMode", 3);
            // The maximum and minimum durations are 15000 and 2000; the other numbers are mode and
            // encoding settings passed as they stand.
            intent.putExtra("mMaxDuration", 15000);
            intent.putExtra("mMinDuration", 2000);
            intent.putExtra("mRatioMode", 2);
            intent.putExtra("mGop", 5);
            intent.putExtra("mFrame", 30);
            intent.putExtra("mVideoQuality", RecorderDefaults.videoQuality);
            intent.putExtra("mVideoCodec", RecorderDefaults.videoCodec);
            intent.putExtra("videoOutputPath", (String) null);
            intent.putExtra("mRenderingMode", j.e.k.i.b.d.Race);
            intent.putExtra("mRecordFlip", false);
            intent.putExtra("mIsSvideoRace", false);
            // File.toString gives the file's path, which becomes the music uri under a fixed
            // display name.
            intent.putExtra("music_uri", musicUri);
            intent.putExtra("music_name", "User Original Sound");
            activity.startActivity(intent);
        }
    }

}
