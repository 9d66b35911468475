/*
 * Formats slider labels as whole percentages. The fraction is cut off, so 42.7 shows as 42%, and
 * Locale.US keeps the digits in ASCII form.
 */
package app.ui.listeners2;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

public final class PercentLabelFormatter implements LabelFormatter {

    public static final PercentLabelFormatter INSTANCE = new PercentLabelFormatter();

    @Override
    public final String getFormattedValue(float value) {
        return String.format(Locale.US, "%d%%", (int) value);
    }
}
