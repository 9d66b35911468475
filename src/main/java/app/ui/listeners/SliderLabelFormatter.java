package app.ui.listeners;

import app.common.TimeFormatter;

public final class SliderLabelFormatter implements j.u.b.e.w.c {
  public static final SliderLabelFormatter instance = new SliderLabelFormatter();

  /**
   * The float is truncated toward zero before formatting, so 12.9 is formatted as 12.
   */
  @Override
  public String a(final float value) {
    return TimeFormatter.format((long) value);
  }
}
