/*
 * Plain holder for the values TextBitmapGenerator copies onto its drawable; viewWidth and
 * viewHeight are overwritten with the requested bitmap size.
 */
package app.vod.text;

import android.graphics.Bitmap;
import android.text.Layout;

public class TextParams {
    public int maxHeight;
    public int maxWidth;
    public int viewWidth;
    public int viewHeight;
    public int fillColor;
    public int strokeColor;
    public int backgroundColor = 0x00000000;
    public String text;
    public Bitmap bitmap;
    public String fontPath;
    public Layout.Alignment alignment;
    /**
     * When positive, StaticTextDrawable uses this value as the text size instead of searching for
     * one.
     */
    public int maxLines;

    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * 最大行数，当超过这个值时，文字将截去一部分
     */
    public int truncateLines = 0;
}
