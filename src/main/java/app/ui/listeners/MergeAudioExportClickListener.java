package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.drararia.drararia.activities.AdjustAudioActivity;
import com.drararia.drararia.workers.DelayAudioWorker;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;
import com.drararia.drararia.workers.MergeAudiosWorker;
import app.ui.util.MediaFiles;

import java.io.File;
import java.util.HashMap;

/**
 * Builds a chain of background jobs: delay the first audio, optionally delay a second, mix them,
 * then mux the mix onto the video.
 */
public final class MergeAudioExportClickListener implements View.OnClickListener {
	public final AdjustAudioActivity activity;

	public MergeAudioExportClickListener(AdjustAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AdjustAudioActivity activity = this.activity;
		// Example: a stored delay of 3000 gives 500 ms and 2000 gives -500 ms after the offset
		// below.
		long delay = Math.round(activity.model.audioDelay.d().floatValue());
		File delayedVideo = MediaFiles.createTempFile(activity.getCacheDir(), ".mp4");
		HashMap<String, Object> delayInput = new HashMap<>();
		delayInput.put("video", activity.videoPath);
		delayInput.put("audio", activity.audioPath);
		// delays are stored with a 2500 ms offset
		delayInput.put("delay", delay - 2500L);
		delayInput.put("output", delayedVideo.getAbsolutePath());
		h.l0.e delayData = new h.l0.e(delayInput);
		h.l0.e.f(delayData);
		h.l0.t_2.a delayBuilder = new h.l0.n_2.a(DelayAudioWorker.class);
		delayBuilder.b.e_3 = delayData;
		h.l0.n_2 delayRequest = (h.l0.n_2) delayBuilder.a();
		// Volumes are stored as percentages; 80 becomes 0.8.
		float volume = activity.model.audioVolume.d().floatValue() / 100.0F;
		float secondVolume = activity.model.secondAudioVolume.d().floatValue() / 100.0F;
		File mergedAudio = MediaFiles.createTempFile(activity.getCacheDir(), ".aac");
		h.l0.n_2 mergeAudiosRequest;
		h.l0.n_2 secondDelayRequest;
		// A null or empty second path means a single-input mix with no second delay job.
		if (TextUtils.isEmpty(activity.secondAudioPath)) {
			HashMap<String, Object> mergeInput = new HashMap<>();
			mergeInput.put("input_1", delayedVideo.getAbsolutePath());
			mergeInput.put("input_1_volume", volume);
			mergeInput.put("output", mergedAudio.getAbsolutePath());
			h.l0.e mergeData = new h.l0.e(mergeInput);
			h.l0.e.f(mergeData);
			h.l0.t_2.a mergeBuilder = new h.l0.n_2.a(MergeAudiosWorker.class);
			mergeBuilder.b.e_3 = mergeData;
			mergeAudiosRequest = (h.l0.n_2) mergeBuilder.a();
			secondDelayRequest = null;
		} else {
			int secondDelay = Math.round(activity.model.secondAudioDelay.d().floatValue());
			File secondDelayedVideo = MediaFiles.createTempFile(activity.getCacheDir(), ".mp4");
			HashMap<String, Object> secondDelayInput = new HashMap<>();
			secondDelayInput.put("video", activity.videoPath);
			secondDelayInput.put("audio", activity.secondAudioPath);
			secondDelayInput.put("delay", secondDelay - 2500L);
			secondDelayInput.put("output", secondDelayedVideo.getAbsolutePath());
			h.l0.e secondDelayData = new h.l0.e(secondDelayInput);
			h.l0.e.f(secondDelayData);
			h.l0.t_2.a secondDelayBuilder = new h.l0.n_2.a(DelayAudioWorker.class);
			secondDelayBuilder.b.e_3 = secondDelayData;
			secondDelayRequest = (h.l0.n_2) secondDelayBuilder.a();
			HashMap<String, Object> mergeInput = new HashMap<>();
			mergeInput.put("input_1", delayedVideo.getAbsolutePath());
			mergeInput.put("input_1_volume", volume);
			mergeInput.put("input_2", secondDelayedVideo.getAbsolutePath());
			mergeInput.put("input_2_volume", secondVolume);
			mergeInput.put("output", mergedAudio.getAbsolutePath());
			h.l0.e mergeData = new h.l0.e(mergeInput);
			h.l0.e.f(mergeData);
			h.l0.t_2.a mergeBuilder = new h.l0.n_2.a(MergeAudiosWorker.class);
			mergeBuilder.b.e_3 = mergeData;
			mergeAudiosRequest = (h.l0.n_2) mergeBuilder.a();
		}
		// Every temp path is chosen up front, so each job's output path is already known as the
		// next job's input.
		File mergedVideo = MediaFiles.createTempFile(activity.getCacheDir(), ".mp4");
		HashMap<String, Object> videoInput = new HashMap<>();
		videoInput.put("video", activity.videoPath);
		videoInput.put("audio", mergedAudio.getAbsolutePath());
		videoInput.put("output", mergedVideo.getAbsolutePath());
		h.l0.e videoData = new h.l0.e(videoInput);
		h.l0.e.f(videoData);
		h.l0.t_2.a videoBuilder = new h.l0.n_2.a(MergeAudioVideoWorker2.class);
		videoBuilder.b.e_3 = videoData;
		h.l0.n_2 mergeVideoRequest = (h.l0.n_2) videoBuilder.a();
		h.l0.w.l_2 workManager = h.l0.w.l_2.d(activity);
		// Order matters: each job reads the file the previous one writes, so the delay jobs must
		// finish before mixing, and mixing before muxing.
		h.l0.q_2 continuation = workManager.a(delayRequest);
		(secondDelayRequest != null ? continuation.b(secondDelayRequest) : continuation)
				.b(mergeAudiosRequest).b(mergeVideoRequest).a();
		j.z.a.e progress = new j.z.a.e(activity);
		progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
		progress.d(activity.getString(2131952568));
		progress.c(false);
		progress.f();
		// Only the final request is observed, and the progress view is handed to the observer with
		// the output file.
		workManager.e(mergeVideoRequest.a).f(activity, new MergeResultObserver(activity, progress, mergedVideo));
	}
}
