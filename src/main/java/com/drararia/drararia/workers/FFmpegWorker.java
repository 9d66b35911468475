package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * A work that runs one FFmpeg command on the background executor and settles through a media
 * callback: done, cancelled or failed by FFmpeg's return code.
 */
public abstract class FFmpegWorker extends ListenableWorker {

    /** Makes the callback that settles the work's future. */
    public interface CallbackFactory {
        j.e0.d.d create(CallbackToFutureAdapter.Completer<Result> completer);
    }

    public FFmpegWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public ListenableFuture<Result> run(CallbackFactory factory, String... arguments) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            j.e0.d.d callback = factory.create(completer);
            getBackgroundExecutor().execute(() -> {
                int code = FFmpeg.execute(arguments);
                if (code == FFmpeg.RETURN_CODE_SUCCESS) {
                    callback.a(code);
                } else if (code == FFmpeg.RETURN_CODE_CANCEL) {
                    callback.d();
                } else {
                    callback.c(new IOException("FFmpeg failed with " + code));
                }
            });
            return getClass().getSimpleName();
        });
    }
}
