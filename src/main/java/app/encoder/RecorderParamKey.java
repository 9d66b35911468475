package app.encoder;

/**
 * The native recorder's video parameters; each is set under its own name as key.
 */
public enum RecorderParamKey {
    VideoCodecIdKey, VideoFpsKey, VideoCrfKey, VideoGopSizeKey, VideoBpsKey, VideoQualityKey, VideoRotateKey;

    public String getKey() {
        return name();
    }
}
