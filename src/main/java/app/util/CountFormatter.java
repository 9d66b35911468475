/*
 * Static helper that shortens a count to at most one decimal plus a K, M or B suffix.
 */
package app.util;

import java.util.Locale;

/**
 * Short counts for labels: 999, 1.2K, 3.4M, 1.1B.
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // 1234567 becomes 1.234567 with unit M. Units stop at B, so 5000000000000 gives "5000B".
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Flooring keeps 1999 at "1.9K" instead of "2.0K"; from 100 up, the fraction is dropped.
        String number = value >= 100 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return number.replace(".0", "") + units[unit];
    }
}
