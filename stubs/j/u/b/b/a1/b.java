// Adapter: the minified name of AnalyticsListener's default bodies, which do nothing.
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

public final class b {

    public static void q(c listener, c.a eventTime) {
    }

    public static void B(c listener, c.a eventTime) {
    }

    public static void A(c listener, c.a eventTime) {
    }

    public static void x(c listener, c.a eventTime) {
    }

    public static void p(c listener, c.a eventTime) {
    }

    public static void o(c listener, c.a eventTime, boolean isLoading) {
    }

    public static void E(c listener, c.a eventTime, int reason) {
    }

    public static void w(c listener, c.a eventTime, int state) {
    }

    public static void s(c listener, c.a eventTime, n0 error) {
    }

    public static void i(c listener, c.a eventTime, int count, long elapsedMs) {
    }

    public static void u(c listener, c.a eventTime, a0 playbackParameters) {
    }

    public static void t(c listener, c.a eventTime, int state) {
    }

    public static void z(c listener, c.a eventTime, int reason) {
    }

    public static void n(c listener, c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    public static void l(c listener, c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    public static void k(c listener, c.a eventTime, x.b loadEventInfo, x.c mediaLoadData) {
    }

    public static void m(c listener, c.a eventTime, x.b loadEventInfo, x.c mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void F(c listener, c.a eventTime, TrackGroupArray ignored, g_2 trackSelections) {
    }

    public static void C(c listener, c.a eventTime, boolean isLoading) {
    }

    public static void j(c listener, c.a eventTime, boolean playWhenReady) {
    }

    public static void D(c listener, c.a eventTime, int width, int height) {
    }

    public static void H(c listener, c.a eventTime, float volume) {
    }

    public static void r(c listener, c.a eventTime, Metadata metadata) {
    }

    public static void e(c listener, c.a eventTime, int trackType, d decoderCounters) {
    }

    public static void f(c listener, c.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void g(c listener, c.a eventTime, int trackType, Format format) {
    }

    public static void d(c listener, c.a eventTime, int trackType, d decoderCounters) {
    }

    public static void G(c listener, c.a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static void y(c listener, c.a eventTime, Surface surface) {
    }

    public static void c(c listener, c.a eventTime, int droppedFrames, long elapsedMs, long elapsedSinceLastFeedMs) {
    }

    public static void b(c listener, c.a eventTime, int droppedFrames, long drawnFrames, long elapsedSinceLastFeedMs) {
    }

    public static void a(c listener, c.a eventTime, int playWhenReady) {
    }

    public static void h(c listener, c.a eventTime, x.c mediaLoadData) {
    }
}
