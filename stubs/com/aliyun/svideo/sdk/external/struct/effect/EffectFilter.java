// Stand-in for the Aliyun short-video SDK: EffectFilter, an animated filter over a time range (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter extends EffectBase {
    private long startTime;
    private long duration;

    public EffectFilter(String path, long startTime, long duration) {
        setPath(path);
        this.startTime = startTime;
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
