/*
 * Draws text through a StaticLayout on top of an optional background color and bitmap, scaling
 * from the intrinsic size to the bounds. Subclasses pick the text size in createLayout, usually
 * through buildLayout. draw builds the layout lazily and keeps it until invalidateLayout or a
 * bounds change clears it. The text is drawn in two passes, stroke then fill, so the fill covers
 * the inner half of the outline.
 */
package app.vod.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class BaseTextDrawable extends Drawable {

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * drawColor runs before the bounds translate, so this color fills the whole clip, not just the
     * bounds.
     */
    public int backgroundColor = 0x00000000;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public Bitmap bitmap = null;
    public float lineSpacingMultiplier = 1;
    public boolean includePad = true;

    public int layoutWidth;
    public int layoutHeight;
    public int intrinsicWidth;
    public int intrinsicHeight;
    public int maxLines = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * 最大行数，当超过这个值时，文字将截去一部分
     */
    public int truncateLines = 0;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;


    public CharSequence text;
    public StaticLayout layout;

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            layout = createLayout();
            // Example: with truncateLines 2 and a 4-line layout, getLineStart(2) is where the
            // third line starts. The text is cut there and the layout rebuilt. The cut replaces
            // the text field itself, so it persists until new text is set.
            if (truncateLines > 0 && layout.getLineCount() > truncateLines) {
                int offset = layout.getLineStart(truncateLines);
                text = text.subSequence(0, offset);
                layout = createLayout();
            }
            // Computed after createLayout, which sets the text size. A size of 72 gives (72-42)/15
            // = 2, and 102 gives 4; anything below 72 stays at the floor of 2.
            strokeWidth = Math.max(2, (paint.getTextSize() - 42) / 15);
            paint.setStrokeWidth(strokeWidth);
            invalidateSelf();
        }
        int count = canvas.save();

        Rect bounds = getBounds();

        canvas.drawColor(backgroundColor);
        // The bitmap is stretched to the intrinsic size in unscaled canvas coordinates, before the
        // bounds scale is applied.
        if (bitmap != null) {
            Rect bitmapSize = new Rect();
            bitmapSize.left = 0;
            bitmapSize.top = 0;
            bitmapSize.right = bitmap.getWidth();
            bitmapSize.bottom = bitmap.getHeight();

            Rect previewSize = new Rect();
            previewSize.left = 0;
            previewSize.right = intrinsicWidth;
            previewSize.top = 0;
            previewSize.bottom = intrinsicHeight;
            canvas.drawBitmap(bitmap, bitmapSize, previewSize, null);
        }

        canvas.translate(bounds.left, bounds.top);
        // Example: bounds 200 wide with intrinsicWidth 100 gives scaleX 2, so the layout is drawn
        // in intrinsic units.
        final float scaleX = bounds.width() / (float) intrinsicWidth;
        final float scaleY = bounds.height() / (float) intrinsicHeight;
        canvas.scale(scaleX, scaleY);

        final float translateX, translateY;
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            // Integer division. With intrinsicWidth 300, offsetX 20 and layout width 200,
            // translateX is 20 + 80/2 = 60. Other alignments use the offsets alone and leave
            // alignment to the layout within layoutWidth.
            translateX = offsetX + (intrinsicWidth - offsetX - layout.getWidth()) / 2;
            translateY = offsetY + (intrinsicHeight - offsetY - layout.getHeight()) / 2;
        } else {
            translateX = offsetX;
            translateY = offsetY;
        }
        canvas.translate(translateX, translateY);
        final TextPaint paint = layout.getPaint();
        // A color of 0 skips its pass, so fully transparent black can't be used as either stroke
        // or fill.
        if (strokeColor != 0) {
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            layout.draw(canvas);
        }
        if (fillColor != 0) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            layout.draw(canvas);
        }

        canvas.restoreToCount(count);
    }

    public abstract StaticLayout createLayout();

    /**
     * Sets the size on the shared paint, so the last call decides the size that draw uses for the
     * stroke width.
     */
    public StaticLayout buildLayout(float textSize) {
        paint.setTextSize(textSize);
        return new StaticLayout(
                text,
                paint,
                layoutWidth,
                alignment,
                lineSpacingMultiplier, 0,
                includePad
        );
    }

    /**
     * The next draw rebuilds the layout with the current fields.
     */
    public final void invalidateLayout() {
        layout = null;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // unsupported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // unsupported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Only drops the layout, so the next draw rebuilds it.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        layout = null;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

}
