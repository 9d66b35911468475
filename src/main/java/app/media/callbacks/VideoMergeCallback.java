/*
 * Maps three outcome methods onto a worker future's completer and then removes one file per
 * outcome. a sets success and deletes videoFile. d cancels the future and c fails it; each deletes
 * outputFile and keeps videoFile. The future is resolved before the delete, so a delete that
 * returns false leaves the file behind without changing the result.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.MergeAudioVideoWorker2;

import java.io.File;

public class VideoMergeCallback implements j.e0.d.d {
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Each outcome method deletes exactly one of these two files: videoFile after success,
     * outputFile after cancellation or failure.
     */
    public final File videoFile, outputFile;

    public VideoMergeCallback(
        MergeAudioVideoWorker2 worker,
        CallbackToFutureAdapter.Completer completer,
        File videoFile,
        File outputFile
    ) {
        this.completer = completer;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
    }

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

    /**
     * setCancelled leaves the future cancelled rather than failed, so the caller observes a
     * cancellation instead of an exception.
     */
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
