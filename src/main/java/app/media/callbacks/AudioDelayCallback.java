/*
 * Resolves a worker's CallbackToFutureAdapter future from three outcome methods and then tidies
 * files. a sets a success result and deletes the source audio file. d cancels the future and c
 * fails it with the given throwable; both delete the partial output and keep the source. Each
 * outcome method resolves the completer before touching any file, so a failed delete never changes
 * the result the worker reports.
 */
package app.media.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.drararia.drararia.workers.DelayAudioWorker;

import java.io.File;

public class AudioDelayCallback implements j.e0.d.d {
    public final CallbackToFutureAdapter.Completer completer;
    public final File audioFile, outputFile;

    public AudioDelayCallback(
        DelayAudioWorker worker,
        CallbackToFutureAdapter.Completer completer,
        File audioFile,
        File outputFile
    ) {
        this.completer = completer;
        this.audioFile = audioFile;
        this.outputFile = outputFile;
    }

    @Override
    public void a(final int successCode) {
        completer.set(new ListenableWorker
            .Result.Success());
        // File.delete signals failure by returning false rather than throwing, so an undeletable
        // source stays on disk while the future has already been set to success.
        if (!audioFile.delete()) {
            new StringBuilder()
                .append("Could not delete audio file: ")
                .append(audioFile)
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
