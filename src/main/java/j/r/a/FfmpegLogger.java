/*
 * Sends each FFmpeg log line to the Android log at verbose level under the tag FFmpeg; the one
 * stateless instance can be shared.
 */
package j.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Logs the output of FFmpeg.
 */
public final class FfmpegLogger implements LogCallback {
    public static final FfmpegLogger INSTANCE = new FfmpegLogger();

    @Override
    public void apply(LogMessage message) {
        Log.v("FFmpeg", message.getText());
    }
}
