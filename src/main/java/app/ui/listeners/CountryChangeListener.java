/*
 * Pairs the phone login screen with its country code picker, holding both as final fields for the
 * picker's country-change hook.
 */
package app.ui.listeners;

import com.hbb20.CountryCodePicker;

public final class CountryChangeListener implements CountryCodePicker.h_2 {
  public final PhoneLoginActivity screen;
  public final CountryCodePicker picker;

  public CountryChangeListener(final PhoneLoginActivity screen,
                               final CountryCodePicker picker) {
    this.screen = screen;
    this.picker = picker;
  }
}
