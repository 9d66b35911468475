package j.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Logs the progress FFmpeg reports while it runs.
 */
public final class a implements StatisticsCallback {
    public static final a a = new a();

    @Override
    public void apply(Statistics statistics) {
        Log.v("FFmpeg", "time " + statistics.getTime());
    }
}
