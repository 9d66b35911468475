/*
 * Maps three outcome methods onto a worker future's completer and then removes one file. a sets
 * success and deletes videoFile. d cancels the future and c fails it with the throwable; each
 * deletes outputFile and keeps videoFile. The completer is resolved before the delete in every
 * case, so a false return from delete has no effect on the result.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.VideoTrimmerWorker3;

import java.io.File;

public class VideoTrimCallback implements j.e0.d.d {
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * videoFile is the source removed after success. outputFile is removed after cancellation or
     * failure, so no partial result remains once that delete succeeds.
     */
    public final File videoFile, outputFile;

    public VideoTrimCallback(
        VideoTrimmerWorker3 worker,
        CallbackToFutureAdapter.Completer completer,
        File videoFile,
        File outputFile
    ) {
        this.completer = completer;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
    }

    /**
     * Success is set before videoFile is deleted, so a listener on the future may run while the
     * source still exists.
     */
    @Override
    public void a(int successCode) {
        completer.set(new ListenableWorker
            .Result.Success());
        if (!videoFile.delete()) {
            new StringBuilder()
                .append("Could not delete video file: ")
                .append(videoFile)
                .toString();
        }
    }

    @Override
    public void b(double progress) {}

    @Override
    public void d() {
        completer.setCancelled();
        if (!outputFile.delete()) {
            new StringBuilder()
                .append("Could not delete failed output file: ")
                .append(outputFile)
                .toString();
        }
    }

    @Override
    public void c(Throwable e) {
        completer.setException(e);
        if (!outputFile.delete()) {
            new StringBuilder()
                .append("Could not delete failed output file: ")
                .append(outputFile)
                .toString();
        }
    }
}
