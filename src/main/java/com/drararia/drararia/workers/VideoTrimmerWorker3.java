/*
 * Turns the millisecond bounds into seconds for an ffmpeg command and passes it, with a factory
 * building VideoTrimCallback, to the inherited run.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.media.callbacks.VideoTrimCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Cuts the part of "video" from "start" to "end" (milliseconds) into "output".
 */
public class VideoTrimmerWorker3 extends FFmpegWorker {

    public VideoTrimmerWorker3(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File video = new File(getInputData().getString("video"));
        File output = new File(getInputData().getString("output"));
        long start = getInputData().getLong("start", 0);
        long end = getInputData().getLong("end", 0);
        // With start 1500 and end 4000 the command seeks to 1.5 before opening the input and keeps
        // 2.5 seconds; -y overwrites an existing output, and re-encoding means the cut is not held
        // to keyframes.
        return run(completer -> new VideoTrimCallback(this, completer, video, output),
                "-y", "-ss", String.valueOf(start / 1000.0), "-i", video.getAbsolutePath(), "-t", String.valueOf((end - start) / 1000.0),
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", output.getAbsolutePath());
    }
}
