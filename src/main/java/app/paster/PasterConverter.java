/*
 * Converts pasters between the engine's EffectPaster objects and the UI's PasterDescriptor. In the
 * engine, sizes follow canvasSize and centers are in video pixels; in the descriptor, both use a
 * fixed 640-unit reference. toDescriptor goes from engine to UI, including the type-specific text
 * fields. applyToPaster carries the shared fields back from UI to engine, and applyToText and
 * applyToCaption carry the text and caption fields. canvasSize and the video size must be set
 * before converting: toDescriptor does nothing while any of them is zero, and applyToPaster skips
 * the position while the video size is unset.
 */
package app.paster;

import com.aliyun.svideo.sdk.external.struct.PasterDescriptor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectCaption;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.effect.EffectText;

public class PasterConverter {
    /**
     * 视频宽高是否已设置
     */
    public boolean isSizeSet() {
        // Both values must be positive; zero or negative counts as unset.
        return videoWidth > 0 && videoHeight > 0;
    }

    //当前的画布大小,用于贴纸坐标的缩放
    public int canvasSize;

    /**
     * Video size in pixels. The default 0 means unset, which turns off position conversion.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * 贴片坐标转换-引擎->UI
     * Paste coordinate transformation - engine->UI
     *
     * @param effectpaster 视频贴片
     *                     paste
     * @param descriptor   贴片UI信息
     *                     paster UI information
     */
    public void toDescriptor(EffectPaster effectpaster, PasterDescriptor descriptor) {
        // Guards the divisions below. With any of the three at zero, the descriptor is left
        // untouched.
        if (canvasSize == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }

        //参考中心- 640/

        //根据画布大小,将贴片的大小等比缩放出来
        float scaleParam = (float) CenterBaseWidth / canvasSize;
        // With canvasSize 1280, scaleParam is 0.5, so an effect width of 400 becomes a descriptor
        // width of 200.
        descriptor.width = effectpaster.width * scaleParam;
        descriptor.height = effectpaster.height * scaleParam;

        // Both axes map into 0..640. With a videoWidth of 1920, an x of 960 becomes 320.
        descriptor.x = ((float) effectpaster.x / videoWidth) * CenterBaseWidth;
        descriptor.y = ((float) effectpaster.y / videoHeight) * CenterBaseWidth;

        // The ratios are copied as they are, without scaling.
        descriptor.mXRatio = effectpaster.getXRatio();
        descriptor.mYRatio = effectpaster.getYRatio();
        descriptor.mWidthRatio = effectpaster.getWidthRatio();
        descriptor.mHeightRatio = effectpaster.getHeightRatio();

        descriptor.start = effectpaster.start;
        descriptor.end = effectpaster.end;
        descriptor.duration = effectpaster.duration;
        descriptor.rotation = effectpaster.rotation;
        descriptor.kernelFrame = effectpaster.kernelFrame;
        // Both arrays are assigned by reference, so the descriptor and the effect share the same
        // objects.
        descriptor.frameArry = effectpaster.frameArry;
        descriptor.timeArry = effectpaster.timeArry;
        descriptor.name = effectpaster.name;
        descriptor.uri = effectpaster.getPath();
        descriptor.mirror = effectpaster.mirror;
        descriptor.id = effectpaster.getViewId();

        // 1: 文字贴纸
        if (effectpaster.getPasterType() == 1) {
            EffectText textPaster = (EffectText) effectpaster;
            descriptor.text = textPaster.text;
            descriptor.textColor = textPaster.textColor;
            descriptor.preTextColor = textPaster.textColor;
            descriptor.preTextStrokeColor = textPaster.dTextStrokeColor;
            descriptor.textStrokeColor = textPaster.textStrokeColor;
            descriptor.font = textPaster.font;
            descriptor.textBmpPath = textPaster.textBmpPath;

            // Text sizes use the same scaleParam as the paster size.
            descriptor.textWidth = textPaster.textWidth * scaleParam;
            descriptor.textHeight = textPaster.textHeight * scaleParam;

            descriptor.hasTextLabel = textPaster.hasLabel;
            descriptor.textLabelColor = textPaster.textLabelColor;

            descriptor.mBackgroundBmpPath = textPaster.mBackgroundBmpPath;

            descriptor.mTextSize = textPaster.mTextSize * scaleParam;
            descriptor.mTextPaddingX = textPaster.mTextPaddingX * scaleParam;
            descriptor.mTextPaddingY = textPaster.mTextPaddingY * scaleParam;

            descriptor.setTextAlignment(textPaster.mTextAlignment);
            descriptor.mTextMaxLines = textPaster.mTextMaxLines;
        }

        // 2: 字幕
        if (effectpaster.getPasterType() == 2) {
            EffectCaption caption = (EffectCaption) effectpaster;

            descriptor.text = caption.text;
            descriptor.textColor = caption.textColor;
            descriptor.preTextColor = caption.textColor;
            descriptor.preTextStrokeColor = caption.dTextStrokeColor;
            descriptor.textStrokeColor = caption.textStrokeColor;

            descriptor.preTextBegin = caption.preBegin;
            descriptor.preTextEnd = caption.preEnd;
            descriptor.textRotation = caption.textRotation;
            descriptor.font = caption.font;
            descriptor.textBmpPath = caption.textBmpPath;

            descriptor.gifViewId = caption.gifViewId;
            descriptor.hasTextLabel = caption.hasLabel;
            descriptor.textLabelColor = caption.textLabelColor;

            descriptor.textWidth = caption.textWidth * scaleParam;
            descriptor.textHeight = caption.textHeight * scaleParam;
            descriptor.textOffsetX = caption.textCenterX * scaleParam;
            descriptor.textOffsetY = caption.textCenterY * scaleParam;

        }
    }

    /**
     * 贴片坐标转换 ->UI-》引擎
     * Paste coordinate transformation - UI->engine
     *
     * @param effectpaster 视频贴片 paste paster.
     * @param descriptor   贴片UI信息 paste ui information.
     * @param applyUI      为true时不计算中心偏移 if true, no center offset is applied.
     */
    public void applyToPaster(EffectPaster effectpaster, PasterDescriptor descriptor, boolean applyUI) {
        float width = descriptor.width;
        float height = descriptor.height;
        // This is the inverse of toDescriptor's scale. With canvasSize 1280 it is 2.0, so a
        // descriptor width of 200 becomes 400; the int cast truncates.
        float sizeScale = (float) canvasSize / CenterBaseWidth;
        //根据画布大小,将贴片的大小等比缩放
        effectpaster.width = (int) (width * sizeScale);
        effectpaster.height = (int) (height * sizeScale);

        // While the video size is unset, the effect's x and y are left unchanged.
        if (isSizeSet()) {
            float offsetX = 0.0f;
            float offsetY;

            //当前Paster坐标是edp引擎缩放坐标系下的. x,y是整个画面的中心
            if (!applyUI) {
                float x = descriptor.x;
                float y = descriptor.y;
                float scaledY = y * sizeScale;
                float scaledX = x * sizeScale;

                int videoW, videoH;
                videoW = this.videoWidth;
                videoH = this.videoHeight;
                // 320 is the center of the 640 base.
                int middleCanvas = 320;
                // Landscape video corrects x and portrait video corrects y; a square video gets no
                // correction. The checks against 0 prevent dividing by zero.
                if (videoW > videoH) {
                    float remainW = CenterBaseWidth - width;
                    if (remainW != 0.0f) {
                        int pasterW = effectpaster.width;
                        //画幅由宽屏转换到1:1后的偏移
                        scaledX += (x - middleCanvas) * (((float) (pasterW * videoW / videoH) - pasterW) / 2.0f) / (remainW / 2.0f);
                    }
                } else if (videoH > videoW) {
                    float remainH = CenterBaseWidth - height;
                    if (remainH != 0.0f) {
                        int pasterH = effectpaster.height;
                        scaledY += (y - middleCanvas) * (((float) (pasterH * videoH / videoW) - pasterH) / 2.0f) / (remainH / 2.0f);
                    }
                }

                // videoW / 2 is an int division.
                offsetX = videoW / 2 - scaledX;
                offsetY = videoH / 2 - scaledY;
            } else {
                offsetY = 0.0f;
            }

            //根据视频大小计算贴片中心坐标
            effectpaster.x = (int) ((descriptor.x / CenterBaseWidth) * videoWidth - offsetX);
            effectpaster.y = (int) ((descriptor.y / CenterBaseWidth) * videoHeight - offsetY);
        }

        // These fields are copied whether or not the video size is set.
        effectpaster.setXRatio(descriptor.mXRatio);
        effectpaster.setYRatio(descriptor.mYRatio);
        effectpaster.setWidthRatio(descriptor.mWidthRatio);
        effectpaster.setHeightRatio(descriptor.mHeightRatio);

        //reset
        effectpaster.start = descriptor.start;
        effectpaster.end = descriptor.end;
        effectpaster.duration = descriptor.duration;
        effectpaster.kernelFrame = descriptor.kernelFrame;
        effectpaster.frameArry = descriptor.frameArry;
        effectpaster.timeArry = descriptor.timeArry;
        effectpaster.name = descriptor.name;
        effectpaster.rotation = descriptor.rotation;
        effectpaster.mirror = descriptor.mirror;
    }

    /**
     * Copies the text fields and scales the sizes from the 640 base to canvasSize. With canvasSize
     * 1280, a textWidth of 320 becomes 640. dTextColor takes the descriptor's preTextColor.
     */
    public void applyToText(EffectText textPaster, PasterDescriptor descriptor) {
        textPaster.text = descriptor.text;
        textPaster.dTextColor = descriptor.preTextColor;
        textPaster.textColor = descriptor.textColor;
        textPaster.dTextStrokeColor = descriptor.preTextStrokeColor;
        textPaster.textStrokeColor = descriptor.textStrokeColor;
        textPaster.hasLabel = descriptor.hasTextLabel;
        textPaster.textLabelColor = descriptor.textLabelColor;
        textPaster.font = descriptor.font;
        textPaster.textBmpPath = descriptor.textBmpPath;

        textPaster.mBackgroundBmpPath = descriptor.mBackgroundBmpPath;

        // The float division is done before the int cast, which truncates the result.
        textPaster.textWidth = (int) ((descriptor.textWidth / CenterBaseWidth) * canvasSize);
        textPaster.textHeight = (int) ((descriptor.textHeight / CenterBaseWidth) * canvasSize);

        textPaster.mTextSize = (int) ((descriptor.mTextSize / CenterBaseWidth) * canvasSize);
        textPaster.mTextPaddingX = (int) ((descriptor.mTextPaddingX / CenterBaseWidth) * canvasSize);
        textPaster.mTextPaddingY = (int) ((descriptor.mTextPaddingY / CenterBaseWidth) * canvasSize);

        textPaster.mTextAlignment = descriptor.getTextAlignment();
        textPaster.mTextMaxLines = descriptor.mTextMaxLines;
    }

    /**
     * The same 640 base is used here, in toDescriptor and in applyToPaster, so a round trip does
     * not drift.
     */
    final int CenterBaseWidth = 640;

    /**
     * Sets only the caption's timing, text rotation and text box, scaled from the 640 base. Text,
     * colors and font are not touched here.
     */
    public void applyToCaption(EffectCaption textPaster, PasterDescriptor descriptor) {

        float textWidth = descriptor.textWidth;
        float textHeight = descriptor.textHeight;
        float textOffsetX = descriptor.textOffsetX;
        float textOffsetY = descriptor.textOffsetY;

        textPaster.preBegin = descriptor.preTextBegin;
        textPaster.preEnd = descriptor.preTextEnd;
        textPaster.textRotation = descriptor.textRotation;

        // With canvasSize 320, an offset of 64 becomes 32.
        textPaster.textWidth = (int) ((textWidth / CenterBaseWidth) * canvasSize);
        textPaster.textHeight = (int) ((textHeight / CenterBaseWidth) * canvasSize);
        textPaster.textCenterX = (int) ((textOffsetX / CenterBaseWidth) * canvasSize);
        textPaster.textCenterY = (int) ((textOffsetY / CenterBaseWidth) * canvasSize);
    }
}
