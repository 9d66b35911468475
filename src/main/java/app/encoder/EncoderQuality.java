package app.encoder;

/**
 * The native encoder's quality levels.
 */
public enum EncoderQuality {
    High(0);

    private final int value;

    EncoderQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
