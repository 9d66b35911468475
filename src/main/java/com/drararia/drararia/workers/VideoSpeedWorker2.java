/*
 * Reads the speed factor and hands one ffmpeg command, with a factory building
 * VideoSpeedTranscoderCallback from the completer, to the inherited run.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.media.callbacks.VideoSpeedTranscoderCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Plays a video ("input") at "speed" times its pace into "output", picture and sound alike.
 */
public class VideoSpeedWorker2 extends FFmpegWorker {

    public VideoSpeedWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File input = new File(getInputData().getString("input"));
        File output = new File(getInputData().getString("output"));
        float speed = getInputData().getFloat("speed", 1);
        // For speed 2 the graph is [0:v]setpts=PTS/2.0[v];[0:a]atempo=2.0[a]: halving the
        // timestamps doubles the picture's pace while atempo changes the sound's tempo without its
        // pitch; the default 1 yields PTS/1.0, an unchanged pace.
        return run(completer -> new VideoSpeedTranscoderCallback(this, completer, input, output),
                "-i", input.getAbsolutePath(),
                "-filter_complex", "[0:v]setpts=PTS/" + speed + "[v];[0:a]atempo=" + speed + "[a]",
                "-map", "[v]", "-map", "[a]", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                output.getAbsolutePath());
    }
}
