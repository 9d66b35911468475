// Stand-in for the Aliyun short-video SDK: AliyunPasterController, what the editor UI asks of one paster.
package com.aliyun.qupai.editor;

import android.view.TextureView;

import com.aliyun.qupai.editor.pplayer.AnimPlayerView;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBase;

public interface AliyunPasterController {
    EffectBase getEffect();
    void setEffect(EffectBase effect);
    String getPasterIconPath();
    AnimPlayerView createPasterPlayer(TextureView textureView);
    int getPasterType();
    int getPasterCenterX();
    int getPasterCenterY();
    int getPasterWidth();
    int getPasterHeight();
    float getPasterRotation();
    boolean isPasterMirrored();
    long getPasterStartTime();
    long getPasterDuration();
    boolean isPasterExists();
    String getText();
    int getTextColor();
    int getTextStrokeColor();
    boolean isTextHasStroke();
    int getPasterTextWidth();
    int getPasterTextHeight();
    float getPasterTextRotation();
    int getPasterTextOffsetX();
    int getPasterTextOffsetY();
    void setPasterView(AliyunPasterBaseView pasterView);
    int removePaster();
    int editCompleted();
    void editStart();
    void setPasterStartTime(long startTime);
    void setPasterDuration(long duration);
    boolean isOnlyApplyUI();
    void setOnlyApplyUI(boolean onlyApplyUI);
    void setRevert(boolean appliedResource);
    boolean isRevert();
    int getTextBgLabelColor();
    String getPasterTextFont();
    int getConfigTextColor();
    int getConfigTextStrokeColor();
}
