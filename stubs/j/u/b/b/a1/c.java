// Adapter: the minified name of ExoPlayer's AnalyticsListener. Its callbacks go by their minified
// names; onPlayerStateChanged is handed on as x(...), the others are declared for implementers only. Each
// does nothing unless an implementer overrides it.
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

    /**
     * Unlike AnalyticsListener, whose default onPlayerStateChanged does nothing, this default
     * wraps the library's EventTime in a new c.a on each call and hands the event to x. An
     * implementer that overrides onPlayerStateChanged itself stops x from being called.
     */
    @Override
    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        x(new a(eventTime), playWhenReady, playbackState);
    }

    default void x(c.a eventTime, boolean playWhenReady, int state) {
    }

    default void y(c.a eventTime) {
    }

    default void N(c.a eventTime) {
    }

    default void h(c.a eventTime) {
    }

    default void U(c.a eventTime) {
    }

    default void K(c.a eventTime) {
    }

    default void o(c.a eventTime, boolean isLoading) {
    }

    default void L(c.a eventTime, int reason) {
    }

    default void l(c.a eventTime, int state) {
    }

    default void n(c.a eventTime, n0 error) {
    }

    default void J(c.a eventTime, int count, long elapsedMs) {
    }

    default void W(c.a eventTime, a0 playbackParameters) {
    }

    default void m(c.a eventTime, int state) {
    }

    default void w(c.a eventTime, int reason) {
    }

    default void M(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    default void d(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    default void f(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    default void q(c.a eventTime, x.b loadEventInfo, x.c mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void C(c.a eventTime, TrackGroupArray ignored, g_2 trackSelections) {
    }

    default void G(c.a eventTime, boolean isLoading) {
    }

    default void H(c.a eventTime, boolean playWhenReady) {
    }

    default void F(c.a eventTime, int width, int height) {
    }

    default void B(c.a eventTime, float volume) {
    }

    default void v(c.a eventTime, Metadata metadata) {
    }

    default void t(c.a eventTime, int trackType, d decoderCounters) {
    }

    default void i(c.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    default void g(c.a eventTime, int trackType, Format format) {
    }

    default void R(c.a eventTime, int trackType, d decoderCounters) {
    }

    default void c(c.a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void O(c.a eventTime, Surface surface) {
    }

    default void b(c.a eventTime, int droppedFrames, long elapsedMs, long elapsedSinceLastFeedMs) {
    }

    default void p(c.a eventTime, int droppedFrames, long drawnFrames, long elapsedSinceLastFeedMs) {
    }

    default void V(c.a eventTime, int playWhenReady) {
    }

    default void D(c.a eventTime, x.c mediaLoadData) {
    }
}
