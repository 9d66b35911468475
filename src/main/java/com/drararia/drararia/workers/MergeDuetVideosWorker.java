package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Sets the "recorded" video beside the "original" one into "output", as long as the shorter: the
 * recorded one on the side named by "audio" ("L" or "R"), whose sound the output keeps.
 */
public class MergeDuetVideosWorker extends Worker {

    public MergeDuetVideosWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String original = getInputData().getString("original");
        String recorded = getInputData().getString("recorded");
        boolean left = "L".equals(getInputData().getString("audio"));
        int code = FFmpeg.execute(new String[]{"-i", left ? recorded : original, "-i", left ? original : recorded,
                "-filter_complex", "[0:v]scale=-2:640,setsar=1[l];[1:v]scale=-2:640,setsar=1[r];[l][r]hstack=shortest=1[v]",
                "-map", "[v]", "-map", (left ? "0" : "1") + ":a:0", "-shortest", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", getInputData().getString("output")});
        return code == FFmpeg.RETURN_CODE_SUCCESS ? Result.success() : Result.failure();
    }
}
