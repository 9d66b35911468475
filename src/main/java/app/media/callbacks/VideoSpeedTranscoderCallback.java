/*
 * Resolves a worker's future from three outcome methods and removes files afterwards. a sets
 * success and deletes the input file. d cancels and c fails the future; both then delete the input
 * and the partial output. Every outcome therefore removes inputFile, and only success keeps
 * outputFile. The completer is set first in each method, so cleanup results never reach the
 * future.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.VideoSpeedWorker2;

import java.io.File;

public class VideoSpeedTranscoderCallback implements j.e0.d.d {
    public final CallbackToFutureAdapter.Completer completer;
    public final File inputFile, outputFile;

    public VideoSpeedTranscoderCallback(
        VideoSpeedWorker2 worker,
        CallbackToFutureAdapter.Completer completer,
        File inputFile,
        File outputFile
    ) {
        this.completer = completer;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void a(int successCode) {
        completer.set(new ListenableWorker
            .Result.Success());
        if (!inputFile.delete()) {
            new StringBuilder()
                .append("Could not delete input file: ")
                .append(inputFile)
                .toString();
        }
    }

    @Override
    public void b(double progress) {}

    /**
     * Cancellation is cleaned up exactly like failure: both files are deleted, and only the
     * future's final state differs.
     */
    @Override
    public void d() {
        completer.setCancelled();
        if (!inputFile.delete()) {
            new StringBuilder()
                .append("Could not delete input file: ")
                .append(inputFile)
                .toString();
        }
        if (!outputFile.delete()) {
            new StringBuilder()
                .append("Could not delete failed output file: ")
                .append(outputFile)
                .toString();
        }
    }

    /**
     * If d has already cancelled the future, this setException leaves it cancelled, but both
     * deletes still run. File.delete on a file that is already gone just returns false.
     */
    @Override
    public void c(Throwable e) {
        completer.setException(e);
        if (!inputFile.delete()) {
            new StringBuilder()
                .append("Could not delete input file: ")
                .append(inputFile)
                .toString();
        }
        if (!outputFile.delete()) {
            new StringBuilder()
                .append("Could not delete failed output file: ")
                .append(outputFile)
                .toString();
        }
    }
}
