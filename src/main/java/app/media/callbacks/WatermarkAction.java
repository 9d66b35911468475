/*
 * Builds a watermark bitmap from a bundled logo and optional text, sized from the input video. It
 * then starts a processor object with the input and output paths and hands it a WatermarkCallback.
 * attachCompleter does all the work in order: optional foreground notification, reading the video
 * size, scaling and padding the logo, choosing a corner, and stacking text under the logo. Last,
 * it configures and starts the processor. It never resolves the completer itself; only the
 * WatermarkCallback given to the processor does that.
 */
package app.media.callbacks;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;

import com.drararia.drararia.R;
import com.drararia.drararia.workers.WatermarkWorker;

import java.io.File;

public final class WatermarkAction implements CallbackToFutureAdapter.Resolver {
    public final WatermarkWorker worker;
    public final File inputFile, outputFile;
    /**
     * Must be non-null whenever the watermark_text resource is true, because its length is read to
     * measure it.
     */
    public final String watermarkText;

    public WatermarkAction(
        WatermarkWorker worker,
        File inputFile,
        File outputFile,
        String watermarkText
    ) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.watermarkText = watermarkText;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Context context = worker.getApplicationContext();
        // The foreground notification is set up only when the worker's input data holds
        // notification=true; otherwise this method never calls setForegroundAsync.
        if (worker.getInputData().getBoolean("notification", false)) {
            String title = context.getString(R.string.notification_channel_worker);
            // The string stored in title is passed as the builder's channel ID, so it must name a
            // notification channel that already exists.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, title);
            builder.setContentTitle(context.getString(R.string.notification_watermark_title));
            builder.setTicker(context.getString(R.string.notification_watermark_title));
            builder.setContentText(context.getString(R.string.notification_watermark_text));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            Notification notification = builder.build();
            // The returned future is not awaited, so video processing below starts without waiting
            // for the foreground request.
            worker.setForegroundAsync(new ForegroundInfo(
                60606,
                notification)
            );
        }
        Size videoSize = com.facebook.internal.f0.AppHelpers
            .videoSize(inputFile.getAbsolutePath());
        Resources res = context.getResources();
        // watermark_logo_size is read as a percentage of the video width, giving the logo's
        // longest side. A value of 10 on a 1920-pixel-wide video gives round(0.10 × 1920) = 192.
        final int
            videoWidth = videoSize.getWidth(),
            logoSize = Math.round(
                res.getInteger(R.integer.watermark_logo_size) / 100.F
                * videoWidth
            ),
            logoPadding = res.getDimensionPixelSize(R.dimen.watermark_padding);
        Bitmap logoBitmap = BitmapFactory.decodeResource(
            res,
            R.drawable.logo_watermark
        );
        Bitmap scaledBitmap;
        {
            int width = logoBitmap.getWidth(),
                resultWidth, resultHeight;
            // Only logos larger than logoSize are shrunk; a smaller logo keeps its size and is
            // never enlarged.
            if (Math.max(width, logoBitmap.getHeight()) > logoSize) {
                // Keeps the aspect ratio and fits the longer side to logoSize. A 400×200 logo with
                // logoSize 192 has ratio 2 and becomes 192×96. A 200×400 logo has ratio 0.5 and
                // becomes 96×192. The int casts truncate.
                float aspectRatio = width /
                    (float)logoBitmap.getHeight();
                if (1f > aspectRatio) {
                    resultWidth = (int)(logoSize * aspectRatio);
                    resultHeight = logoSize;
                }
                else {
                    resultHeight = (int)(logoSize / aspectRatio);
                    resultWidth = logoSize;
                }
                scaledBitmap = Bitmap.createScaledBitmap(
                    logoBitmap,
                    resultWidth,
                    resultHeight,
                    true
                );
                // The decoded original is recycled once the smaller copy exists, so only one logo
                // bitmap stays in memory.
                logoBitmap.recycle();
                logoBitmap = scaledBitmap;
                // Padded canvas size: 192×96 with logoPadding 8 gives 208×112.
                resultWidth += logoPadding * 2;
                resultHeight += logoPadding * 2;
            }
            else {
                resultWidth = width + logoPadding * 2;
                resultHeight = logoBitmap.getHeight() +
                    logoPadding * 2;
            }
            // With zero padding this copy is skipped and the logo is used unchanged. Otherwise it
            // is drawn onto a new transparent ARGB_8888 bitmap, inset by logoPadding on every
            // side.
            if (logoPadding > 0) {
                scaledBitmap = Bitmap.createBitmap(
                    resultWidth,
                    resultHeight,
                    Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(scaledBitmap);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                canvas.drawBitmap(
                    logoBitmap,
                    logoPadding,
                    logoPadding,
                    paint
                );
                logoBitmap.recycle();
                logoBitmap = scaledBitmap;
            }
        }
        j.k.b.f.p_2.a logoPosition;
        // Resource values 1, 2 and 3 select the top-left, top-right and bottom-right constants.
        // Any other value, such as 0 or 4, falls to the bottom-left default.
        switch (res.getInteger(R.integer.watermark_position)) {
            case 1:
                logoPosition = j.k.b.f.p_2.a.LEFT_TOP;
                break;
            case 2:
                logoPosition = j.k.b.f.p_2.a.RIGHT_TOP;
                break;
            case 3:
                logoPosition = j.k.b.f.p_2.a.RIGHT_BOTTOM;
                break;
            default:
                logoPosition = j.k.b.f.p_2.a.LEFT_BOTTOM;
                break;
        }
        // When enabled, the logo and the text are merged into one bitmap, with the logo on top and
        // the text below it.
        if (res.getBoolean(R.bool.watermark_text)) {
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            // The style integer goes straight to Typeface.create, so it is expected to be one of
            // the Typeface style constants: normal, bold, italic or bold italic.
            textPaint.setTypeface(Typeface.create(
                Typeface.SANS_SERIF,
                res.getInteger(R.integer.watermark_text_style)
            ));
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(res.getDimension(
                R.dimen.watermark_text_size
            ));
            Rect textSize = new Rect();
            textPaint.getTextBounds(
                watermarkText,
                0,
                watermarkText.length(),
                textSize
            );
            // The text gets logoPadding on each side. Text bounds of 150×30 with logoPadding 8
            // give textMetrics of 166×46.
            int textPadding = logoPadding * 2;
            Size textMetrics = new Size(
                textSize.width() + textPadding,
                textSize.height() + textPadding
            );
            // The width is the wider of text and logo, and the heights are stacked. Continuing the
            // example with the 208×112 padded logo, the bitmap is 208×158.
            Size bitmapSize = new Size(
                Math.max(
                    textMetrics.getWidth(),
                    logoBitmap.getWidth()
                ),
                logoBitmap.getHeight() +
                    textMetrics.getHeight()
            );
            scaledBitmap = Bitmap.createBitmap(
                bitmapSize.getWidth(),
                bitmapSize.getHeight(),
                Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(scaledBitmap);
            // For the two right positions the logo is drawn flush with the right edge, otherwise
            // at the left edge. The text below always starts at x = logoPadding from the left.
            boolean rightAligned = logoPosition ==
                j.k.b.f.p_2.a.RIGHT_TOP || logoPosition ==
                j.k.b.f.p_2.a.RIGHT_BOTTOM;
            if (rightAligned) {
                canvas.drawBitmap(
                    logoBitmap,
                    bitmapSize.getWidth() -
                        logoBitmap.getWidth(),
                    0f,
                    null
                );
            }
            else {
                canvas.drawBitmap(logoBitmap, 0f, 0f, null);
            }
            // Text is drawn twice, a black shadow offset by one pixel under the white text
            textPaint.setColor(Color.BLACK);
            // The y value is the text baseline, placed so the text's top sits logoPadding below
            // the logo (textSize.top is the negative height above the baseline).
            canvas.drawText(
                watermarkText,
                logoPadding + 1,
                logoBitmap.getHeight() + logoPadding - textSize.top + 1,
                textPaint
            );
            textPaint.setColor(Color.WHITE);
            canvas.drawText(
                watermarkText,
                logoPadding,
                logoBitmap.getHeight() + logoPadding - textSize.top,
                textPaint
            );
            // The padded logo is recycled after being copied; the combined bitmap is the watermark
            // from here on. The final bitmap passed to the filter is not recycled here.
            logoBitmap.recycle();
            logoBitmap = scaledBitmap;
        }
        j.k.b.f.p_2 filter = new j.k.b.f.p_2(
            logoBitmap,
            logoPosition
        );
        // Each field of the processor is assigned before b is called on it, the last step of this
        // method.
        j.k.b.e.g_2 processor = new j.k.b.e.g_2(
            inputFile.getAbsolutePath(),
            outputFile.getAbsolutePath()
        );
        processor.c = filter;
        processor.d_3 = videoSize;
        // e is 2.1 times the frame's pixel count, truncated to int. A 1920×1080 video gives 2.1 ×
        // 2,073,600 = 4,354,560.
        processor.e =
            ((int)(2.1 * videoSize.getWidth() *
            videoSize.getHeight()));
        // The completer moves to the callback. It resolves the future and deletes the input on
        // success, or the input and the output on failure.
        processor.g = new WatermarkCallback(
            worker,
            completer,
            inputFile,
            outputFile
        );
        processor.k = j.k.b.d.AVC;
        processor.b();
        return null;
    }
}
