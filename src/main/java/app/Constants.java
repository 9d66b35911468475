package app;

/**
 * Limits the screens share.
 */
public final class Constants {

    /** The longest clip, in milliseconds (the recorder's timer goes up to it too). */
    public static long maxDuration = 60000;

    private Constants() {
    }
}
