/*
 * Reacts to state changes of the filter work request. On success it calls a() on the
 * progressDialog object, opens UploadActivity with the activity's song id and the filtered video
 * path, and finishes the filter screen. On cancel or failure it only calls a().
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.drararia.drararia.activities.FilterActivity;
import com.drararia.drararia.activities.UploadActivity;

import java.io.File;

public final class FilterWorkObserver implements Observer {

    public final FilterActivity activity;
    public final j.z.a.e progressDialog;
    public final File file;

    public FilterWorkObserver(FilterActivity activity, j.z.a.e progressDialog, File file) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.file = file;
    }

    @Override
    public final void onChanged(Object o) {
        WorkInfo.State state = ((WorkInfo) o).getState();
        boolean failed = state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED;
        // Enqueued, running and blocked states match neither branch, so those updates change
        // nothing.
        if (state == WorkInfo.State.SUCCEEDED) {
            progressDialog.a();
            Intent intent = new Intent(activity, UploadActivity.class);
            intent.putExtra("song_id", activity.songId);
            intent.putExtra("video", file.getAbsolutePath());
            activity.startActivity(intent);
            activity.finish();
        } else if (failed) {
            progressDialog.a();
        }
    }

}
