// Stand-in for the Aliyun short-video SDK: AliyunPasterBaseView, the on-screen paster's geometry.
package com.aliyun.qupai.editor;

public interface AliyunPasterBaseView {
    int getPasterWidth();
    int getPasterHeight();
    int getPasterCenterX();
    int getPasterCenterY();
    float getPasterRotation();
    boolean isPasterMirrored();
}
