package j.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Logs the output of FFmpeg.
 */
public final class e implements LogCallback {
    public static final e a = new e();

    @Override
    public void apply(LogMessage message) {
        Log.v("FFmpeg", message.getText());
    }
}
