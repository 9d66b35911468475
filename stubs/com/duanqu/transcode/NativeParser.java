// Stand-in for the Aliyun short-video SDK's native media parser. It reads what Android's MediaMetadataRetriever
// knows of the file under the parser's value ids (durations in microseconds) and "unknown" for the rest.
package com.duanqu.transcode;

import android.media.MediaMetadataRetriever;

public class NativeParser {
    private MediaMetadataRetriever retriever;

    public void init(String path) {
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
    }

    public String getValue(int id) {
        String value;
        switch (id) {
            case 3: // video duration
            case 28: // duration
            case 18: // audio duration
                value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? "unknown" : value + "000";
            case 4: value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT); break;
            case 5: value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE); break;
            case 6: value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); break;
            case 7: value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); break;
            case 10: value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE); break;
            default: value = null;
        }
        return value == null ? "unknown" : value;
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void dispose() {
        retriever = null;
    }
}
