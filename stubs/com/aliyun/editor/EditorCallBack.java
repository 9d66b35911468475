// Stand-in for the Aliyun short-video SDK: EditorCallBack, what the native editor reports.
package com.aliyun.editor;

public interface EditorCallBack {
    void onEnd(int result);
    void onPlayProgress(long time, long timeTotal);
    void onError(int error);
    int onTextureRender(int texture, int width, int height);
    int onCustomRender(int texture, int width, int height);
    void onDataReady();
}
