/*
 * Each constant carries the int that the native encoder takes for it, read through getValue.
 */
package app.encoder;

/**
 * The native encoder's video codec ids.
 */
public enum CodecId {
    ALIVC_CODEC_H264_HARDWARE(0),
    ALIVC_CODEC_H264_OPENH264(1),
    ALIVC_CODEC_H264_FFMPEG(2);

    private final int value;

    CodecId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
