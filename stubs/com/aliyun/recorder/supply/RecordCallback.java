// Stand-in for the Aliyun short-video SDK: RecordCallback, what a recording reports.
package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

public interface RecordCallback {
    void onComplete(boolean finish, long timeMs);
    void onDrawReady();
    void onError(int errorCode);
    void onFinish(String outputPath);
    void onInitReady();
    void onMaxDuration();
    void onPictureBack(Bitmap bitmap);
    void onPictureDataBack(byte[] data);
    void onProgress(long time);
}
