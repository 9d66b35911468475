// Stand-in for the Aliyun short-video SDK: MediaInfo, a recording's encoder settings (data only).
package com.aliyun.svideo.sdk.external.struct.recorder;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class MediaInfo {
    private final VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private final int encoderFps = 30;
    private final int crf = 23;

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getEncoderFps() {
        return encoderFps;
    }

    public int getCrf() {
        return crf;
    }
}
