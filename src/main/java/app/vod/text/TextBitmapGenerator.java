/*
 * Renders the shared TextParams into a new ARGB_8888 bitmap of the requested size through one
 * reused StaticTextDrawable and Canvas. The font comes from the first .ttf that File.list returns
 * in the folder containing fontPath, and any missing file or exception falls back to a default
 * TypefaceConfig. The params are copied onto the drawable, whose bounds cover the whole bitmap,
 * and then drawn. Each call overwrites that shared drawable and canvas state.
 */
package app.vod.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.aliyun.nativerender.BitmapGenerator;
import com.aliyun.svideo.sdk.external.struct.asset.TypefaceConfig;

import java.io.File;

public class TextBitmapGenerator implements BitmapGenerator {

    public final Canvas canvas = new Canvas();
    public final StaticTextDrawable drawable = new StaticTextDrawable();
    public TextParams params;

    @Override
    public Bitmap generateBitmap(int width, int height) {
        final TextParams p = params;
        if (p == null) {
            // Without params there is no text to draw, so the new bitmap stays blank.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Writes the requested size back into the shared params object.
        p.viewWidth = width;
        p.viewHeight = height;
        TypefaceConfig tc;
        if (TextUtils.isEmpty(p.fontPath)) {
            tc = new TypefaceConfig();
        } else {
            try {
                File fontDir = new File(p.fontPath).getParentFile();
                // Uses the first .ttf that File.list returns, in no guaranteed order, which may
                // not be the file at fontPath.
                String[] fontNames = fontDir.list(new FontFileFilter(this));
                if (fontNames != null && fontNames.length > 0) {
                    File f = new File(fontDir, fontNames[0]);
                    if (!f.exists()) {
                        tc = new TypefaceConfig();
                    } else {
                        tc = new TypefaceConfig(Typeface.createFromFile(f));
                    }
                } else {
                    tc = new TypefaceConfig();
                }
            } catch (Exception e) {
                tc = new TypefaceConfig();
            }
        }
        drawable.offsetX = p.offsetX;
        drawable.offsetY = p.offsetY;
        drawable.maxLines = p.maxLines;
        drawable.layoutWidth = p.maxWidth;
        drawable.layoutHeight = p.maxHeight;
        // Intrinsic size equals the bitmap size, so the drawable scales by 1.
        drawable.intrinsicWidth = p.viewWidth;
        drawable.intrinsicHeight = p.viewHeight;
        drawable.invalidateLayout();
        drawable.text = p.text;
        drawable.invalidateLayout();
        drawable.fillColor = p.fillColor;
        drawable.invalidateSelf();
        // A null alignment keeps the one left by an earlier call, because the drawable is reused.
        if (p.alignment != null) {
            drawable.alignment = p.alignment;
        }
        drawable.strokeColor = p.strokeColor;
        drawable.invalidateSelf();
        drawable.paint.setStrokeJoin(Paint.Join.ROUND);
        drawable.backgroundColor = p.backgroundColor;
        drawable.invalidateSelf();
        drawable.bitmap = p.bitmap;
        drawable.invalidateLayout();
        drawable.paint.setTypeface(tc.typeface);
        drawable.invalidateLayout();
        drawable.paint.setFakeBoldText(tc.fakeBold);
        drawable.truncateLines = p.truncateLines;
        drawable.createLayout();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // New bounds trigger onBoundsChange, which also drops any cached layout.
        drawable.setBounds(0, 0, width, height);
        int saveCount = canvas.save();
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
        return bitmap;
    }
}
