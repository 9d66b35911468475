// Stand-in for the Aliyun short-video SDK: BitmapGenerator, which the native renderer asks for a text bitmap.
package com.aliyun.nativerender;

import android.graphics.Bitmap;

public interface BitmapGenerator {
    Bitmap generateBitmap(int width, int height);
}
