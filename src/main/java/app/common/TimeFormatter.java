package app.common;

import java.util.Locale;

/**
 * Formats a time in milliseconds as minutes and seconds, "1:05".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
