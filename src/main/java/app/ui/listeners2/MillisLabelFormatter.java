package app.ui.listeners2;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * This class formats a slider value as milliseconds relative to an offset of 2500.
 */
public final class MillisLabelFormatter implements LabelFormatter {

    public static final MillisLabelFormatter INSTANCE = new MillisLabelFormatter();

    @Override
    public String getFormattedValue(float value) {
        // Truncates to int before subtracting 2500, so 3000.7 shows as "500ms" and 1000 as
        // "-1500ms".
        return String.format(Locale.US, "%dms", (int) value - 2500);
    }
}
