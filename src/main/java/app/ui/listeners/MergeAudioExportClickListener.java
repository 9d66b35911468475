/*
 * Builds and enqueues a WorkManager chain that exports the video with its audio tracks delayed,
 * mixed and muxed back in. Each stage writes to a fresh cache file, and that file's path becomes
 * the input of the next stage: one or two delay jobs, an audio mix into an .aac file, then a final
 * mux into an .mp4. Delay and volume values are read from the activity's model at click time. A
 * progress indicator is shown, and an observer bound to the activity's lifecycle watches the last
 * request.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.AdjustAudioActivity;
import com.drararia.drararia.workers.DelayAudioWorker;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;
import com.drararia.drararia.workers.MergeAudiosWorker;
import app.utils.MediaFiles;

import java.io.File;
import java.util.HashMap;

public final class MergeAudioExportClickListener implements View.OnClickListener {
	public final AdjustAudioActivity activity;

	public MergeAudioExportClickListener(AdjustAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Rounded to a whole number, then shifted by the offset. For example, a model value of
		// 3000.4 becomes 3000 and is sent as a delay of 500, and 1000 is sent as -1500. getValue()
		// must not be null at click time, or unboxing throws.
		long delay = Math.round(activity.model.audioDelay.getValue().floatValue());
		File delayedVideo = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
		HashMap<String, Object> delayInput = new HashMap<>();
		delayInput.put("video", activity.videoPath);
		delayInput.put("audio", activity.audioPath);
		// delays are stored with a 2500 ms offset
		delayInput.put("delay", delay - 2500L);
		delayInput.put("output", delayedVideo.getAbsolutePath());
		Data delayData = new Data(delayInput);
		// Serialising the payload once makes WorkManager check its size, and it throws if the
		// payload is too large.
		Data.toByteArrayInternal(delayData);
		OneTimeWorkRequest.Builder delayBuilder = new OneTimeWorkRequest.Builder(DelayAudioWorker.class);
		delayBuilder.setInputData(delayData);
		OneTimeWorkRequest delayRequest = delayBuilder.build();
		// Model volumes are divided by 100 to get a scale factor, so 80 becomes 0.8.
		float volume = activity.model.audioVolume.getValue().floatValue() / 100.0F;
		float secondVolume = activity.model.secondAudioVolume.getValue().floatValue() / 100.0F;
		File mergedAudio = MediaFiles.createFile(activity.getCacheDir(), ".aac");
		OneTimeWorkRequest mergeAudiosRequest;
		OneTimeWorkRequest secondDelayRequest;
		// With no second track, the mix job gets only input_1 and its volume, and no second delay
		// job is built.
		if (TextUtils.isEmpty(activity.secondAudioPath)) {
			HashMap<String, Object> mergeInput = new HashMap<>();
			mergeInput.put("input_1", delayedVideo.getAbsolutePath());
			mergeInput.put("input_1_volume", volume);
			mergeInput.put("output", mergedAudio.getAbsolutePath());
			Data mergeData = new Data(mergeInput);
			Data.toByteArrayInternal(mergeData);
			OneTimeWorkRequest.Builder mergeBuilder = new OneTimeWorkRequest.Builder(MergeAudiosWorker.class);
			mergeBuilder.setInputData(mergeData);
			mergeAudiosRequest = mergeBuilder.build();
			secondDelayRequest = null;
		} else {
			// Runs the same delay step as the first track with the same 2500 offset, but on the
			// second audio path and with its own output file.
			int secondDelay = Math.round(activity.model.secondAudioDelay.getValue().floatValue());
			File secondDelayedVideo = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
			HashMap<String, Object> secondDelayInput = new HashMap<>();
			secondDelayInput.put("video", activity.videoPath);
			secondDelayInput.put("audio", activity.secondAudioPath);
			secondDelayInput.put("delay", secondDelay - 2500L);
			secondDelayInput.put("output", secondDelayedVideo.getAbsolutePath());
			Data secondDelayData = new Data(secondDelayInput);
			Data.toByteArrayInternal(secondDelayData);
			OneTimeWorkRequest.Builder secondDelayBuilder = new OneTimeWorkRequest.Builder(DelayAudioWorker.class);
			secondDelayBuilder.setInputData(secondDelayData);
			secondDelayRequest = secondDelayBuilder.build();
			HashMap<String, Object> mergeInput = new HashMap<>();
			mergeInput.put("input_1", delayedVideo.getAbsolutePath());
			mergeInput.put("input_1_volume", volume);
			mergeInput.put("input_2", secondDelayedVideo.getAbsolutePath());
			mergeInput.put("input_2_volume", secondVolume);
			mergeInput.put("output", mergedAudio.getAbsolutePath());
			Data mergeData = new Data(mergeInput);
			Data.toByteArrayInternal(mergeData);
			OneTimeWorkRequest.Builder mergeBuilder = new OneTimeWorkRequest.Builder(MergeAudiosWorker.class);
			mergeBuilder.setInputData(mergeData);
			mergeAudiosRequest = mergeBuilder.build();
		}
		File mergedVideo = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
		HashMap<String, Object> videoInput = new HashMap<>();
		videoInput.put("video", activity.videoPath);
		videoInput.put("audio", mergedAudio.getAbsolutePath());
		videoInput.put("output", mergedVideo.getAbsolutePath());
		Data videoData = new Data(videoInput);
		Data.toByteArrayInternal(videoData);
		OneTimeWorkRequest.Builder videoBuilder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
		videoBuilder.setInputData(videoData);
		OneTimeWorkRequest mergeVideoRequest = videoBuilder.build();
		// The jobs run one after another: first delay, optional second delay, mix, then mux. A
		// later job starts only after the one before it succeeds.
		WorkManager workManager = WorkManager.getInstance(activity);
		WorkContinuation continuation = workManager.beginWith(delayRequest);
		(secondDelayRequest != null ? continuation.then(secondDelayRequest) : continuation)
				.then(mergeAudiosRequest).then(mergeVideoRequest).enqueue();
		j.z.a.e progress = new j.z.a.e(activity);
		progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
		progress.d(activity.getString(R.string.processing));
		progress.c(false);
		progress.f();
		// Observation follows the activity's lifecycle and tracks only the final mux request. The
		// observer gets the progress's a method and the mux output file.
		workManager.getWorkInfoByIdLiveData(mergeVideoRequest.getId()).observe(activity, new AdjustAudioSaveObserver(activity, progress::a, mergedVideo));
	}
}
