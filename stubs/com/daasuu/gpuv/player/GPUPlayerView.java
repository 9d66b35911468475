// Stand-in for GPUVideo-android's GPUPlayerView (not served): shows the player's video on a plain TextureView and
// keeps the filter it is given without drawing it. b = the player, a = the renderer (its z = the player).
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.video.VideoListener;

import j.k.a.a.i.c;
import j.u.b.b.w0;

public class GPUPlayerView extends FrameLayout implements VideoListener {

    public static class Renderer {
        public w0 z;
    }

    public final Renderer a = new Renderer();
    public w0 b;
    public c filter;
    private final TextureView texture;

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        texture = new TextureView(context);
        addView(texture);
    }

    public void setGlFilter(c filter) {
        this.filter = filter;
    }

    public void onResume() {
        if (a.z != null) {
            a.z.setVideoTextureView(texture);
        }
    }

    public void onPause() {
    }
}
