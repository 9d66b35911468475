// Adapter: the minified name of ExoPlayer's SimpleExoPlayer, with its older constructor and the
// short member names the app calls.
package j.u.b.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class w0 extends SimpleExoPlayer {
    /** The analytics collector. */
    public final j.u.b.b.a1.a m;
    /** The video listeners: a listener added to f is added to the player. */
    public final List<VideoListener> f = new ArrayList<VideoListener>() {
        @Override
        public boolean add(VideoListener listener) {
            addVideoListener(listener);
            return super.add(listener);
        }
    };

    public w0(Context context, z renderersFactory, TrackSelector trackSelector, x loadControl,
              j.u.b.b.m1.q_2 bandwidthMeter, j.u.b.b.a1.a analyticsCollector, j.u.b.b.n1.f_2 clock, Looper looper) {
        super(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter.meter)
                .setAnalyticsCollector(analyticsCollector).setClock(clock.clock).setLooper(looper));
        m = analyticsCollector;
    }

    /** verifyApplicationThread() */
    public void S() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** setPlayWhenReady(playWhenReady) */
    public void s(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** prepare(mediaSource, resetPosition, resetState) */
    public void J(j.u.b.b.i1.z mediaSource, boolean resetPosition, boolean resetState) {
        prepare(mediaSource.source, resetPosition, resetState);
    }

    /** getCurrentPosition() */
    public long h() {
        return getCurrentPosition();
    }

    /** stop(reset) */
    public void m(boolean reset) {
        stop(reset);
    }
}
