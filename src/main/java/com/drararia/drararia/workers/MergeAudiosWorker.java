/*
 * Builds a single ffmpeg argument list from the work input data and runs it synchronously inside
 * doWork, so the work result is simply whether ffmpeg returned its success code.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mixes the sound of "input_1" and, if given, "input_2", each at its volume ("input_1_volume",
 * "input_2_volume", 1 as recorded), into the audio file "output".
 */
public class MergeAudiosWorker extends Worker {

    public MergeAudiosWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String second = getInputData().getString("input_2");
        List<String> command = new ArrayList<>(Arrays.asList("-i", getInputData().getString("input_1")));
        String filter = "[0:a]volume=" + getInputData().getFloat("input_1_volume", 1);
        if (second != null) {
            command.addAll(Arrays.asList("-i", second));
            // With volumes 0.5 and 1.5 the graph becomes
            // [0:a]volume=0.5[a1];[1:a]volume=1.5[a2];[a1][a2]amix=inputs=2:normalize=0[a], while
            // a lone input gives [0:a]volume=0.5[a]; normalize=0 stops amix from scaling the sum
            // down by the input count, so the set volumes hold.
            filter += "[a1];[1:a]volume=" + getInputData().getFloat("input_2_volume", 1)
                    + "[a2];[a1][a2]amix=inputs=2:normalize=0";
        }
        command.addAll(Arrays.asList("-filter_complex", filter + "[a]", "-map", "[a]", "-c:a", "aac",
                getInputData().getString("output")));
        // Any nonzero ffmpeg return code maps to failure, which WorkManager does not retry.
        return FFmpeg.execute(command.toArray(new String[0])) == FFmpeg.RETURN_CODE_SUCCESS ? Result.success() : Result.failure();
    }
}
