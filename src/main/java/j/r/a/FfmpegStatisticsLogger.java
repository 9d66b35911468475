/*
 * Writes only the time field of each FFmpeg progress report to the Android verbose log under the
 * tag FFmpeg, prefixed by "time"; other statistics are not logged.
 */
package j.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Logs the progress FFmpeg reports while it runs.
 */
public final class FfmpegStatisticsLogger implements StatisticsCallback {
    public static final FfmpegStatisticsLogger INSTANCE = new FfmpegStatisticsLogger();

    @Override
    public void apply(Statistics statistics) {
        Log.v("FFmpeg", "time " + statistics.getTime());
    }
}
