/*
 * Resolves a worker's future from two outcome methods. a sets a success result and deletes
 * nothing. b sets the exception and then deletes the partial output file. Progress values passed
 * to c are dropped.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.VideoFilterWorker;

import java.io.File;

public class VideoFilterCallback implements j.k.b.e.g_2.c {
    public final CallbackToFutureAdapter.Completer completer;
    public final File outputFile;

    public VideoFilterCallback(
        VideoFilterWorker worker,
        CallbackToFutureAdapter.Completer completer,
        File outputFile
    ) {
        this.completer = completer;
        this.outputFile = outputFile;
    }

    /**
     * Both the source and the output are kept on success, unlike the callbacks that delete their
     * inputs here.
     */
    @Override
    public void a() {
        completer.set(new ListenableWorker
            .Result.Success());
    }

    @Override
    public void c(double progress) {}

    @Override
    public void b(Exception e) {
        completer.setException(e);
        if (!outputFile.delete()) {
            new StringBuilder()
                .append("Could not delete failed output file: ")
                .append(outputFile)
                .toString();
        }
    }
}
