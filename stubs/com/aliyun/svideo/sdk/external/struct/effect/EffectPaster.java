// Stand-in for the Aliyun short-video SDK: EffectPaster, a sticker in engine coordinates (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

import java.util.ArrayList;
import java.util.List;

import app.project.SerializedMarkerI;
import app.project.SerializedTimeMarker;

public class EffectPaster extends EffectBase {
    public String name;
    public int width, height, x, y;
    public long start, end, duration;
    public float rotation;
    public boolean mirror;
    public int kernelFrame;
    public List<SerializedMarkerI> frameArry = new ArrayList<>();
    public List<SerializedTimeMarker> timeArry = new ArrayList<>();
    private float xRatio, yRatio, widthRatio, heightRatio;

    public EffectPaster(String path) {
        setPath(path);
    }

    /** 0 a sticker, 1 a text, 2 a caption. */
    public int getPasterType() {
        return 0;
    }

    public float getXRatio() {
        return xRatio;
    }

    public void setXRatio(float xRatio) {
        this.xRatio = xRatio;
    }

    public float getYRatio() {
        return yRatio;
    }

    public void setYRatio(float yRatio) {
        this.yRatio = yRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }
}
