/*
 * Decodes image files into bitmaps and writes them back out. decodeFitted centres a decoded image
 * on a background-filled canvas, decodeCropped cuts a rectangle from the file and stretches it to
 * a target size, and saveBitmap writes a bitmap using the source file's MIME type;
 * decodeCropAndSave chains the last two. Intermediate bitmaps are recycled as each decode path
 * finishes.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.aliyun.common.utils.BitmapUtil;

import java.io.IOException;

public class BitmapLoader {

    /**
     * Decodes only the bounds of inputFilePath to learn its outMimeType, which is null when the
     * file is not a readable image. The finally block recycles bmp on every exit, so callers must
     * not reuse bmp after this call.
     */
    public final boolean saveBitmap(String inputFilePath, String outPath, Bitmap bmp) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputFilePath, options);
        String mimeType = options.outMimeType;
        try {
            return BitmapUtil.generateFileFromBitmap(bmp, outPath, mimeType);
        } catch (IOException e) {
            return false;
        } finally {
            if (bmp != null) {
                bmp.recycle();
            }
        }
    }

    /**
     * Returns an imageWidth x imageHeight bitmap filled with bkColor, with the decoded file drawn
     * centred at the desired aspect ratio scaled by the smaller image/desired ratio, and rotated
     * when rotation is non-zero. Returns null if decoding fails or the drawn size is zero.
     */
    public Bitmap decodeFitted(String filePath, int imageWidth, int imageHeight,
            int desiredWidth, int desiredHeight, int rotation, int bkColor, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        Canvas canvas = new Canvas();

        float widthRatio = 1.0f * imageWidth / desiredWidth;
        float heightRatio = 1.0f * imageHeight / desiredHeight;
        float minRatio = Math.min(widthRatio, heightRatio);
        // Example: image 1000x500 and desired 200x200 give ratios 5 and 2.5, so both sides are
        // scaled by 2.5 and a 500x500 image is drawn at x 250.
        int fixedWidth = widthRatio > heightRatio ? (int)(desiredWidth * heightRatio) : (int)(desiredWidth * widthRatio);
        int fixedHeight = widthRatio > heightRatio ? (int)(desiredHeight * heightRatio) : (int)(desiredHeight * widthRatio);

        // Image 100x100 and desired 400x200 give minRatio 0.25, so the file decodes at 1/4 size.
        // An image larger than desired casts to 0, which BitmapFactory treats as 1.
        options.inSampleSize = (int)(1 / minRatio);
        Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
        if (tempBitmap == null) {
            return null;
        }
        if (fixedWidth > 0 && fixedHeight > 0) {
            Bitmap outBitmap = Bitmap.createScaledBitmap(tempBitmap, fixedWidth, fixedHeight, false);
            // createScaledBitmap may return its input unchanged; clearing tempBitmap then keeps
            // that one bitmap from being recycled both here and as outBitmap.
            if (outBitmap == tempBitmap) {
                tempBitmap = null;
            }
            Bitmap canvasBitmap = Bitmap.createBitmap(imageWidth, imageHeight, config);
            canvasBitmap.eraseColor(bkColor);
            canvas.setBitmap(canvasBitmap);
            canvas.drawBitmap(outBitmap, (imageWidth - fixedWidth) / 2, (imageHeight - fixedHeight) / 2, null);

            if (tempBitmap != null) {
                tempBitmap.recycle();
            }
            outBitmap.recycle();
            if(rotation != 0) {
                canvasBitmap = BitmapUtil.rotateBitmap(canvasBitmap, rotation);
            }
            return canvasBitmap;
        } else {
            return null;
        }
    }

    /**
     * Stretches the cropRect region of imagePath to exactly destWidth x destHeight, ignoring
     * aspect ratio, and rotates it when rotation is non-zero. An empty cropRect is overwritten in
     * place with the full image bounds. Returns null when decoding fails.
     */
    public Bitmap decodeCropped(String imagePath, Rect cropRect, int destWidth, int destHeight, int rotation, Bitmap.Config config) {
        //第一步判断适配比例
        float dstRatio = destWidth * 1.0f / destHeight;
        float cropRatio = cropRect.width() * 1.0f / cropRect.height();
        boolean cropScaleX = (dstRatio > cropRatio);

        //    第二步读取原始图片信息
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = config;
        BitmapFactory.decodeFile(imagePath, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        //  第三步按需取值cropRect
        if (cropRect.width() <= 0 || cropRect.height() <= 0) {
            cropRect.left = 0;
            cropRect.right = originalWidth;
            cropRect.top = 0;
            cropRect.bottom = originalHeight;
        }

        //    第四步开始采样
        options.inJustDecodeBounds = false;

        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
            // An IOException is swallowed, leaving the decoder null so control falls through to
            // the whole-file decode below.
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(imagePath, true);
        } catch (IOException e) {
        }
        if (bitmapRegionDecoder != null) {
            //  第五步裁减图片cropRect
            Bitmap tempBitmap;
            Bitmap processedBitmap = null;
            tempBitmap = bitmapRegionDecoder.decodeRegion(cropRect, options);
            if (tempBitmap == null) {
                bitmapRegionDecoder.recycle();
                return null;
            }

            processedBitmap = Bitmap.createScaledBitmap(tempBitmap, destWidth, destHeight, false);
            if (processedBitmap != tempBitmap) {
                tempBitmap.recycle();
            }

            bitmapRegionDecoder.recycle();
            if (rotation != 0) {
                return BitmapUtil.rotateBitmap(processedBitmap, rotation);
            }
            return processedBitmap;
        }

        // Fallback path: decode the whole file, then cut the crop out with createBitmap, which
        // throws if the rectangle extends beyond the bitmap.
        Bitmap bitmap = BitmapUtil.safeDecodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        Bitmap tempBitmap;
        Bitmap processedBitmap = null;
        tempBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        // As with scaling, createBitmap may return its source; clearing bitmap stops it from being
        // recycled while it is still tempBitmap.
        if (tempBitmap == bitmap) {
            bitmap = null;
        }

        if (tempBitmap != null) {
            processedBitmap = Bitmap.createScaledBitmap(tempBitmap, destWidth, destHeight, false);
            if (processedBitmap != tempBitmap) {
                tempBitmap.recycle();
            }
        }
        if (bitmap != null) {
            bitmap.recycle();
        }

        if (rotation != 0) {
            return BitmapUtil.rotateBitmap(processedBitmap, rotation);
        }
        return processedBitmap;
    }

    public boolean decodeCropAndSave(String inputFilePath, String outPath, Rect imageRect, int wantedWidth, int wantedHeight, int rotation, Bitmap.Config config) {
        return saveBitmap(inputFilePath, outPath, decodeCropped(inputFilePath, imageRect, wantedWidth, wantedHeight, rotation, config));
    }
}
