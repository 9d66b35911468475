/*
 * Finishes one recording in the recorder. If the session speed is not 1, it enqueues a background
 * job that writes a re-timed copy of the recorded file to a new cache file and shows a progress
 * indicator. Otherwise the file goes straight into the session's recordings as a segment. In both
 * branches, the duration measured from the file as recorded is carried along, and the session's
 * current file is cleared at the end.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.workers.VideoSpeedWorker2;
import app.utils.MediaFiles;

import java.io.File;
import java.util.HashMap;

public final class VideoSpeedRunnable implements Runnable {
	public final RecorderActivity.RecordingCallback callback;

	public VideoSpeedRunnable(RecorderActivity.RecordingCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		RecorderActivity activity = callback.activity;
		// Measured before any speed change, from the file as recorded.
		long duration = com.facebook.internal.f0.AppHelpers.videoDuration(activity, Uri.fromFile(activity.session.file));
		RecorderActivity.Session session = activity.session;
		float speed = session.speed;
		// The float comparison is exact, so any value other than exactly 1.0, such as 0.5 or 2.0,
		// goes through the worker.
		if (speed != 1.0F) {
			File input = session.file;
			File output = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
			j.z.a.e progress = new j.z.a.e(activity);
			progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
			progress.d(activity.getString(R.string.processing));
			progress.c(false);
			progress.f();
			activity.progressDialog = progress;
			HashMap<String, Object> inputData = new HashMap<>();
			inputData.put("input", input.getAbsolutePath());
			inputData.put("output", output.getAbsolutePath());
			inputData.put("speed", speed);
			Data data = new Data(inputData);
			Data.toByteArrayInternal(data);
			WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class);
			builder.setInputData(data);
			WorkRequest request = builder.build();
			WorkManager workManager = WorkManager.getInstance(activity);
			workManager.enqueue(request);
			// No segment is added in this branch. SpeedChangeWorkObserver receives the output file
			// and the original duration, and it is bound to the activity's lifecycle.
			workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new SpeedChangeWorkObserver(activity, output, duration));
		} else {
			RecorderActivity.Segment segment = new RecorderActivity.Segment();
			segment.path = session.file.getAbsolutePath();
			segment.duration = duration;
			activity.session.recordings.add(segment);
		}
		// Cleared in both branches. The worker branch has already copied the file's path into its
		// input data, so it no longer needs this field.
		activity.session.file = null;
	}
}
