// Stand-in for the Aliyun short-video SDK: EffectText, a text sticker (data only).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectText extends EffectPaster {
    public String text, font, textBmpPath, mBackgroundBmpPath;
    public int textColor, dTextColor, textStrokeColor, dTextStrokeColor, textLabelColor;
    public boolean hasLabel;
    public int textWidth, textHeight;
    public int mTextSize, mTextPaddingX, mTextPaddingY;
    public int mTextAlignment, mTextMaxLines;

    public EffectText(String path) {
        super(path);
    }

    @Override
    public int getPasterType() {
        return 1;
    }
}
