/*
 * Resolves a worker's future from two outcome methods and clears files. a sets success and deletes
 * the source file. b sets the exception and deletes both the source and the partial output.
 * Progress passed to c is ignored, and this interface offers no separate cancellation path.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.VideoSpeedWorker2;

import java.io.File;

public class VideoSpeedCallback implements j.k.b.e.g_2.c {
    public final CallbackToFutureAdapter.Completer completer;
    public final File inputFile, outputFile;

    public VideoSpeedCallback(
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
    public void a() {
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
    public void c(double progress) {}

    /**
     * The source is removed on failure too, so after a failed run the job cannot be repeated from
     * the same inputFile.
     */
    @Override
    public void b(Exception e) {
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
