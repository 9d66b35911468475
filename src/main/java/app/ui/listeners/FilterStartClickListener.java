/*
 * Starts a background video filter job when tapped. It pauses the activity's player, shows the
 * progressDialog object and creates a new .mp4 file in the cache directory for the result. It then
 * enqueues a one-time VideoFilterWorker request that carries the input path, the output path and
 * the selected filter. FilterWorkObserver follows the job and receives the output file.
 */
package app.ui.listeners;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.FilterActivity;
import com.drararia.drararia.workers.VideoFilterWorker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.utils.MediaFiles;

public final class FilterStartClickListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterStartClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.player.setPlayWhenReady(false);
        j.z.a.e progressDialog = new j.z.a.e(activity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.processing));
        progressDialog.c(false);
        progressDialog.f();
        File file = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
        Map<String, Object> input = new HashMap<>();
        input.put("input", activity.videoPath);
        input.put("output", file.getAbsolutePath());
        // The filter goes by its enum constant name, since work Data holds only simple values such
        // as strings.
        input.put("filter", activity.filterAdapter.selectedFilter.name());
        Data data = new Data(input);
        Data.toByteArrayInternal(data);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoFilterWorker.class);
        builder.setInputData(data);
        OneTimeWorkRequest request = builder.build();
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        // The observer is bound to the activity's lifecycle, so it gets no updates once the
        // activity is destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new FilterWorkObserver(activity, progressDialog, file));
    }

}
