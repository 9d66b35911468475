// Stand-in for the Aliyun short-video SDK: PasterDescriptor, a paster's UI-side description (data only).
package com.aliyun.svideo.sdk.external.struct;

import java.util.List;

import app.project.SerializedMarkerI;
import app.project.SerializedTimeMarker;

public class PasterDescriptor {
    public int id;
    public int gifViewId;
    public String name;
    public String uri;
    public float width, height, x, y;
    public float rotation, textRotation;
    public float mXRatio, mYRatio, mWidthRatio, mHeightRatio;
    public long start, end, duration;
    public long preTextBegin, preTextEnd;
    public int kernelFrame;
    public boolean mirror;
    public List<SerializedMarkerI> frameArry;
    public List<SerializedTimeMarker> timeArry;
    public String text, font, textBmpPath, mBackgroundBmpPath;
    public int textColor, textStrokeColor, preTextColor, preTextStrokeColor, textLabelColor;
    public boolean hasTextLabel;
    public float textWidth, textHeight, textOffsetX, textOffsetY;
    public float mTextSize, mTextPaddingX, mTextPaddingY;
    public int mTextMaxLines;
    private int textAlignment;

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }
}
