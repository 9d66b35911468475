// Adapter: the minified name of ExoPlayer's DefaultBandwidthMeter (final there, so held).
package j.u.b.b.m1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class q_2 {
    public final DefaultBandwidthMeter meter;

    private q_2(DefaultBandwidthMeter meter) {
        this.meter = meter;
    }

    /** getSingletonInstance(context) */
    public static q_2 i(Context context) {
        return new q_2(DefaultBandwidthMeter.getSingletonInstance(context));
    }
}
