/*
 * Builds one FFmpeg command from the inputs and runs it through FFmpegWorker.run, with a
 * VideoMergeCallback settling the result.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.media.callbacks.VideoMergeCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Puts the sound of "audio" under the picture of "video" into "output", as long as the shorter.
 */
public class MergeAudioVideoWorker2 extends FFmpegWorker {

    public MergeAudioVideoWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File video = new File(getInputData().getString("video"));
        String audio = getInputData().getString("audio");
        File output = new File(getInputData().getString("output"));
        // Takes the first video stream of "video" and the first audio stream of "audio". Video is
        // copied, audio encoded to AAC, and -shortest stops at the shorter stream.
        return run(completer -> new VideoMergeCallback(this, completer, video, output),
                "-i", video.getAbsolutePath(), "-i", audio, "-map", "0:v:0", "-map", "1:a:0",
                "-c:v", "copy", "-c:a", "aac", "-shortest", output.getAbsolutePath());
    }
}
