package com.drararia.drararia.workers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.utils.MediaFiles;

import java.io.File;

/**
 * Copies a video picked from the gallery ("input", a content uri) into the cache as "output".
 */
public class VideoCopyWorker extends Worker {

    public VideoCopyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        File copy = MediaFiles.copyUriToFile(getApplicationContext(), Uri.parse(getInputData().getString("input")), ".mp4");
        return copy.renameTo(new File(getInputData().getString("output"))) ? Result.success() : Result.failure();
    }
}
