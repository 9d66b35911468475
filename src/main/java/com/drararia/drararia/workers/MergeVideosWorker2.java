/*
 * Collects the input paths into ffmpeg arguments and a concat filter graph, then hands them to the
 * inherited run together with a factory that builds a MergeVideosCallback from the future's
 * completer, the input files and the output.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.media.callbacks.MergeVideosCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the videos in "inputs", one after the other, into "output".
 */
public class MergeVideosWorker2 extends FFmpegWorker {

    public MergeVideosWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        String[] paths = getInputData().getStringArray("inputs");
        File output = new File(getInputData().getString("output"));
        File[] inputs = new File[paths.length];
        List<String> arguments = new ArrayList<>();
        StringBuilder streams = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            inputs[i] = new File(paths[i]);
            arguments.add("-i");
            arguments.add(paths[i]);
            // Each input adds its video and audio pads in order, so three paths give
            // [0:v][0:a][1:v][1:a][2:v][2:a]concat=n=3:v=1:a=1[v][a]; an input without an audio
            // stream leaves its pad unresolved and ffmpeg fails.
            streams.append('[').append(i).append(":v][").append(i).append(":a]");
        }
        arguments.add("-filter_complex");
        arguments.add(streams + "concat=n=" + paths.length + ":v=1:a=1[v][a]");
        for (String argument : new String[]{"-map", "[v]", "-map", "[a]", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", output.getAbsolutePath()}) {
            arguments.add(argument);
        }
        return run(completer -> new MergeVideosCallback(this, completer, inputs, output),
                arguments.toArray(new String[0]));
    }
}
