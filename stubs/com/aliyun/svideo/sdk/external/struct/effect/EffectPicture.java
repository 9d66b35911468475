// Stand-in for the Aliyun short-video SDK: EffectPicture, an image laid over the video (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectPicture extends EffectBase {
    public int width, height, x, y;
    public long start, end;
    public float rotation;
    public boolean mirror;

    public String getPicturePath() {
        return getPath();
    }
}
