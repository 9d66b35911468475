/*
 * Serializable paster settings: box geometry, duration, text, colours stored as separate RGB
 * components, and text layout. copyToDescriptor writes these into a PasterDescriptor along with
 * fixed defaults, and validate accepts only an item named text_sample.
 */
package app.project;

import android.graphics.Color;
import android.text.TextUtils;

import com.aliyun.common.resource.Resource;
import com.aliyun.svideo.sdk.external.struct.PasterDescriptor;

import java.io.Serializable;

public class PasterItem implements Resource, Serializable {
    private static final long serialVersionUID = -4514700931607474217L;
    public String name;
    public float width;
    public float height;
    public float x;
    public float y;
    public float duration;
    public float preTextDuration;
    public int textColorR;
    public int textColorG;
    public int textColorB;
    public int strokeR;
    public int strokeG;
    public int strokeB;
    public String text;
    public float textWidth;
    public float textHeight;
    public float textOffsetX;
    public float textOffsetY;

    /**
     * Overwrites every field listed here. The paster runs from 0 to its duration, rotation and
     * kernel frame are set to zero, the frame and time arrays are cleared, and there is no text
     * label.
     */
    public void copyToDescriptor(PasterDescriptor descriptor) {
        descriptor.width = width;
        descriptor.height = height;
        descriptor.x = x;
        descriptor.y = y;
        descriptor.kernelFrame = 0;
        descriptor.name = name;
        // Scaled by one million and truncated, so a duration of 2.5 becomes 2500000; preTextEnd
        // uses the same scaling.
        descriptor.duration = (long) (duration * 1000 * 1000);
        descriptor.start = 0;
        descriptor.end = descriptor.duration;
        descriptor.preTextBegin = 0;
        descriptor.preTextEnd = (long) (preTextDuration * 1000 * 1000);
        // Colours are built fully opaque from the RGB fields; the text and stroke colours below
        // reuse them.
        descriptor.preTextColor = Color.argb(0xFF, textColorR, textColorG, textColorB);
        descriptor.preTextStrokeColor = Color.argb(0xFF, strokeR, strokeG, strokeB);
        descriptor.rotation = 0;
        descriptor.textRotation = (float) Math.toRadians(0);
        descriptor.text = text;
        descriptor.textOffsetX = textOffsetX;
        descriptor.textOffsetY = textOffsetY;
        descriptor.textWidth = textWidth;
        descriptor.textHeight = textHeight;
        descriptor.frameArry = null;
        descriptor.timeArry = null;
        descriptor.textColor = descriptor.preTextColor;
        descriptor.textStrokeColor = descriptor.preTextStrokeColor;
        descriptor.textLabelColor = 0;
        descriptor.hasTextLabel = false;
    }

    @Override
    public boolean validate() {
        // TextUtils.equals treats a null name as unequal, so a null name fails validation.
        if (TextUtils.equals(name, "text_sample")) {
            return true;
        }
        return false;
    }
}
