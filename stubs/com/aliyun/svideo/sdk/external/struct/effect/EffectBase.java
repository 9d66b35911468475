// Stand-in for the Aliyun short-video SDK: EffectBase, an effect's resource path and editor view id (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectBase {
    private String path;
    private int viewId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
