/*
 * Re-applies the rule "visible only when verified and no code sent" to one layout whenever
 * codeSent changes, reading verified from the screen's view model.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class OtpVisibilityObserver implements Observer {
  public final PhoneLoginActivity screen;
  public final TextInputLayout layout;

  public OtpVisibilityObserver(final PhoneLoginActivity screen,
                               final TextInputLayout layout) {
    this.screen = screen;
    this.layout = layout;
  }

  @Override
  public void onChanged(final Object o) {
    final Boolean codeSent = (Boolean) o;
    final Boolean verified = screen.viewModel.verified.getValue();
    layout.setVisibility(verified && !codeSent ? View.VISIBLE : View.GONE);
  }
}
