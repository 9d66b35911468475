// Stand-in for the Aliyun short-video SDK: EffectCaption, a sticker with a caption (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectCaption extends EffectText {
    public long preBegin, preEnd;
    public float textRotation;
    public int gifViewId;
    public int textCenterX, textCenterY;

    public EffectCaption(String path) {
        super(path);
    }

    @Override
    public int getPasterType() {
        return 2;
    }
}
