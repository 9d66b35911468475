// Adapter: the minified name of ExoPlayer's AnalyticsListener. Its callbacks go by their minified
// names; onPlayerStateChanged is handed on as x(...), the others are declared for implementers only.
package j.u.b.b.a1;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import j.u.b.b.a0;
import j.u.b.b.d1.d;
import j.u.b.b.i1.x;
import j.u.b.b.k1.g_2;
import j.u.b.b.n0;

import java.io.IOException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public interface c extends AnalyticsListener {

    /** AnalyticsListener.EventTime under its minified name. */
    final class a {
        public final EventTime eventTime;

        public a(EventTime eventTime) {
            this.eventTime = eventTime;
        }
    }

    @Override
    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        x(new a(eventTime), playWhenReady, playbackState);
    }

    void x(c.a eventTime, boolean playWhenReady, int state);

    void y(c.a eventTime);

    void N(c.a eventTime);

    void h(c.a eventTime);

    void U(c.a eventTime);

    void K(c.a eventTime);

    void o(c.a eventTime, boolean isLoading);

    void L(c.a eventTime, int reason);

    void l(c.a eventTime, int state);

    void n(c.a eventTime, n0 error);

    void J(c.a eventTime, int count, long elapsedMs);

    void W(c.a eventTime, a0 playbackParameters);

    void m(c.a eventTime, int state);

    void w(c.a eventTime, int reason);

    void M(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData);

    void d(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData);

    void f(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData);

    void q(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData, IOException error, boolean wasCanceled);

    void C(c.a eventTime, TrackGroupArray ignored, g_2 trackSelections);

    void G(c.a eventTime, boolean isLoading);

    void H(c.a eventTime, boolean playWhenReady);

    void F(c.a eventTime, int width, int height);

    void B(c.a eventTime, float volume);

    void v(c.a eventTime, Metadata metadata);

    void t(c.a eventTime, int trackType, d decoderCounters);

    void i(c.a eventTime, int trackType, String decoderName, long initializationDurationMs);

    void g(c.a eventTime, int trackType, Format format);

    void R(c.a eventTime, int trackType, d decoderCounters);

    void c(c.a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void O(c.a eventTime, Surface surface);

    void b(c.a eventTime, int droppedFrames, long elapsedMs, long elapsedSinceLastFeedMs);

    void p(c.a eventTime, int droppedFrames, long drawnFrames, long elapsedSinceLastFeedMs);

    void V(c.a eventTime, int playWhenReady);

    void D(c.a eventTime, x.c mediaLoadData);
}
