/*
 * Reads four inputs, builds one FFmpeg command and runs it through FFmpegWorker.run. An
 * AudioDelayCallback given the audio and output files settles the result.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.media.callbacks.AudioDelayCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Puts "audio" under the picture of "video" into "output", "delay" milliseconds later (earlier when
 * below 0), as long as the video.
 */
public class DelayAudioWorker extends FFmpegWorker {

    public DelayAudioWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        String video = getInputData().getString("video");
        File audio = new File(getInputData().getString("audio"));
        File output = new File(getInputData().getString("output"));
        // A missing "delay" defaults to 0, which adds no silence.
        long delay = getInputData().getLong("delay", 0);
        // A delay of 1500 gives adelay=delays=1500:all=1, with silence in milliseconds on all
        // channels. A delay of -1500 gives atrim=start=1.5 in seconds, and asetpts restarts the
        // timestamps at zero.
        String shift = delay >= 0 ? "adelay=delays=" + delay + ":all=1"
                : "atrim=start=" + (-delay / 1000.0) + ",asetpts=PTS-STARTPTS";
        // apad pads the audio's end with endless silence, so -shortest stops at the video's end.
        // The first video stream is copied and the audio is encoded to AAC.
        return run(completer -> new AudioDelayCallback(this, completer, audio, output),
                "-i", video, "-i", audio.getAbsolutePath(), "-filter_complex", "[1:a]" + shift + ",apad[a]",
                "-map", "0:v:0", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest",
                "-fflags", "+shortest", "-max_interleave_delta", "0", output.getAbsolutePath());
    }
}
