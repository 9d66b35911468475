/*
 * Turns slider values into time labels by truncating the float to a long and passing it to
 * TimeFormatter.format, so 12.9 is formatted as 12.
 */
package app.ui.listeners;

import com.google.android.material.slider.LabelFormatter;

import app.common.TimeFormatter;

public final class SliderLabelFormatter implements LabelFormatter {
  public static final SliderLabelFormatter instance = new SliderLabelFormatter();

  @Override
  public String getFormattedValue(final float value) {
    return TimeFormatter.format((long) value);
  }
}
