// Stand-in for the Aliyun short-video SDK: AnimPlayerView, which plays a paster's frames on a TextureView (a renderer; keeps its settings).
package com.aliyun.qupai.editor.pplayer;

import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import app.animation.AnimationBlock;

public class AnimPlayerView {
    public final TextureView textureView;
    public final List<int[]> frames = new ArrayList<>();
    public List<AnimationBlock> blocks;
    public boolean mirror, preview;
    public long defaultDuration, startTime, endTime;
    public String animationPath;

    public AnimPlayerView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void addFrameList(int index, int duration) {
        frames.add(new int[]{index, duration});
    }

    public void setAnimationBlocks(List<AnimationBlock> blocks) {
        this.blocks = blocks;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setDefaltDuration(long duration) {
        defaultDuration = duration;
    }

    public void setPlayTime(long start, long end) {
        startTime = start;
        endTime = end;
    }

    public void setAnimationPath(String path) {
        animationPath = path;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
