/*
 * Resolves a worker's future from three outcome methods and cleans up files afterwards. a sets
 * success and then deletes every input file. d cancels the future and c fails it; both delete only
 * the output and leave all inputs in place. The completer is always resolved before any file is
 * deleted, so cleanup cannot alter the result.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.MergeVideosWorker2;

import java.io.File;

public class MergeVideosCallback implements j.e0.d.d {
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Deleted one by one in a; one failed delete does not stop the loop. An empty array deletes
     * nothing, while a null array makes the loop throw after the future is already set.
     */
    public final File[] inputFiles;
    public final File outputFile;
    
    public MergeVideosCallback(
        MergeVideosWorker2 worker,
        CallbackToFutureAdapter.Completer completer,
        File[] inputFiles,
        File outputFile
    ) {
        this.completer = completer;
        this.inputFiles = inputFiles;
        this.outputFile = outputFile;
    }

    @Override
    public void a(int successCode) {
        completer.set(new ListenableWorker
            .Result.Success());
        for (File f : inputFiles) {
            if (!f.delete()) {
                new StringBuilder()
                    .append("Could not delete input file: ")
                    .append(f)
                    .toString();
            }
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
