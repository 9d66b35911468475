/*
 * Reacts to the verified flag by toggling the given text layout, the OTP view and the submit
 * button. It also reads codeSent, and OtpVisibilityObserver applies the same layout rule when
 * codeSent changes, so the layout stays right whichever flag moves.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

public final class OtpFieldVisibilityObserver implements Observer {
  public final PhoneLoginActivity screen;
  public final TextInputLayout emailLayout;
  public final OtpView otpView;
  public final View submitButton;

  public OtpFieldVisibilityObserver(final PhoneLoginActivity screen,
                                    final TextInputLayout emailLayout,
                                    final OtpView otpView,
                                    final View submitButton) {
    this.screen = screen;
    this.emailLayout = emailLayout;
    this.otpView = otpView;
    this.submitButton = submitButton;
  }

  @Override
  public void onChanged(final Object o) {
    final Boolean verified = (Boolean) o;
    final Boolean codeSent = screen.viewModel.codeSent.getValue();
    // The layout is visible only for verified true and codeSent false; codeSent must already hold
    // a value, which PhoneLoginViewModel gives it from the start.
    emailLayout.setVisibility(verified && !codeSent ? View.VISIBLE : View.GONE);
    otpView.setVisibility(verified ? View.VISIBLE : View.GONE);
    // Focus moves to the OTP view each time verified becomes true, and submitting is possible only
    // then.
    if (verified) {
      otpView.requestFocus();
    }
    submitButton.setEnabled(verified);
  }
}
