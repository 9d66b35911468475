// Stand-in for the Aliyun short-video SDK: MediaUtil (a video's frame rate, read with MediaExtractor; 0 when unknown).
package com.aliyun.common.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public final class MediaUtil {
    public static int getFrameRate(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    return format.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        } catch (Exception e) {
            // unreadable: unknown rate
        } finally {
            extractor.release();
        }
        return 0;
    }
}
