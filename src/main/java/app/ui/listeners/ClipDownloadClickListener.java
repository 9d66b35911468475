/*
 * On click, collapses the sheet, shows a progress dialog with the please-wait text, and enqueues
 * background work that writes a watermarked copy of the holder's clip video to a new .mp4 in the
 * app cache. A RecordLaunchObserver bound to the activity's lifecycle then follows that work by
 * its id, receiving the progress dialog and the output file.
 */
package app.ui.listeners;

import android.view.View;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.Objects;

import app.holders.ClipHolder;
import app.utils.MediaFiles;

public final class ClipDownloadClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior bottomSheet;
    public final ClipHolder clipHolder;

    public ClipDownloadClickListener(MainActivity activity, BottomSheetBehavior bottomSheet, ClipHolder clipHolder) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.clipHolder = clipHolder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Clip clip = clipHolder.clip;
        j.z.a.e progressDialog = new j.z.a.e(activity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.please_wait));
        progressDialog.c(false);
        progressDialog.f();
        // A fresh file per click, so repeated downloads do not write to the same output.
        File permanent = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
        WorkRequest request = com.facebook.internal.f0.AppHelpers.watermarkWork(clip.video, permanent, false);
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        // Observing with the activity as lifecycle owner stops updates once the activity is
        // destroyed; the observer gets the same file that was handed to the work as its output.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new RecordLaunchObserver(activity, progressDialog, false, permanent));
    }
}
