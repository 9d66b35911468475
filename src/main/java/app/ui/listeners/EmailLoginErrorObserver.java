/*
 * Mirrors a map of field errors onto the email, OTP and name input layouts each time the observed
 * value changes, keyed by the strings "email", "otp" and "name".
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class EmailLoginErrorObserver implements Observer {
  public final TextInputLayout emailLayout;
  public final TextInputLayout otpLayout;
  public final TextInputLayout nameLayout;

  public EmailLoginErrorObserver(final TextInputLayout emailLayout,
                                 final TextInputLayout otpLayout,
                                 final TextInputLayout nameLayout) {
    this.emailLayout = emailLayout;
    this.otpLayout = otpLayout;
    this.nameLayout = nameLayout;
  }

  @Override
  public void onChanged(final Object o) {
    // All three errors are cleared first, so a field missing from the new map loses any message
    // left from an earlier emission.
    emailLayout.setError(null);
    otpLayout.setError(null);
    nameLayout.setError(null);
    final Map<String,String> errors = (Map<String,String>) o;
    // A null value leaves every field cleared; a map such as {"otp": "Invalid"} shows "Invalid"
    // under the OTP field only, and unrecognised keys are ignored.
    if (errors != null) {
      if (errors.containsKey("email")) {
        emailLayout.setError(errors.get("email"));
      }
      if (errors.containsKey("otp")) {
        otpLayout.setError(errors.get("otp"));
      }
      if (errors.containsKey("name")) {
        nameLayout.setError(errors.get("name"));
      }
    }
  }
}
