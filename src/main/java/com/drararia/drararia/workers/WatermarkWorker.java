/*
 * startWork only wraps the job in a CallbackToFutureAdapter and moves the download onto the
 * worker's background executor, since startWork itself is called on the main thread; after the
 * download WatermarkAction takes over the completer.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.drararia.drararia.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.media.callbacks.WatermarkAction;
import app.utils.MediaFiles;

/**
 * Downloads the video at the "url" input into the cache, then burns the app's watermark into it,
 * writing the "file" input (WatermarkAction). With "notification" set it runs in the foreground.
 */
public class WatermarkWorker extends ListenableWorker {

    public WatermarkWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            getBackgroundExecutor().execute(() -> {
                File downloaded = MediaFiles.createFile(getApplicationContext().getCacheDir(), ".mp4");
                try (InputStream in = new URL(getInputData().getString("url")).openStream()) {
                    // REPLACE_EXISTING lets the copy overwrite the cache file if it already
                    // exists, instead of failing.
                    Files.copy(in, downloaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    new WatermarkAction(this, downloaded, new File(getInputData().getString("file")),
                            getApplicationContext().getString(R.string.app_name)).attachCompleter(completer);
                } catch (Exception e) {
                    // Any failure, in the download or in setting up WatermarkAction, removes the
                    // partial file and fails the future with that exception.
                    downloaded.delete();
                    completer.setException(e);
                }
            });
            // The string only labels the future for debugging.
            return "watermark";
        });
    }
}
