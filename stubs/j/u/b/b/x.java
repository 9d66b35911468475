// Adapter: the minified name of ExoPlayer's DefaultLoadControl, with its older constructor (separate
// audio and video minimum buffers; the larger one is kept).
package j.u.b.b;

import com.google.android.exoplayer2.DefaultLoadControl;

import j.u.b.b.m1.p_2;

public class x extends DefaultLoadControl {
    public x(p_2 allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs, int bufferForPlaybackMs,
             int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds,
             int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        super(allocator.allocator, Math.max(minBufferAudioMs, minBufferVideoMs), maxBufferMs, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs, targetBufferBytes, prioritizeTimeOverSizeThresholds,
                backBufferDurationMs, retainBackBufferFromKeyframe);
    }
}
