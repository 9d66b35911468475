package app.utils;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * How the short-video recorder encodes what it records.
 */
public final class RecorderDefaults {

    public static VideoQuality videoQuality = VideoQuality.HD;
    public static VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    private RecorderDefaults() {
    }
}
