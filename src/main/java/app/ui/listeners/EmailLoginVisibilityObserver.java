package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.EmailLoginActivity;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Drives the name step from the observed flag. Name field and submit button follow the flag; the
 * email field shows only while the flag is true and nameValid is false.
 */
public final class EmailLoginVisibilityObserver implements h.r.u_2 {
  public final EmailLoginActivity activity;
  public final TextInputLayout emailLayout;
  public final TextInputLayout nameLayout;
  public final View submitButton;

  public EmailLoginVisibilityObserver(final EmailLoginActivity activity,
                                      final TextInputLayout emailLayout,
                                      final TextInputLayout nameLayout,
                                      final View submitButton) {
    this.activity = activity;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.submitButton = submitButton;
  }

  @Override
  public void onChanged(final Object o) {
    final Boolean show = (Boolean) o;
    // nameValid is unboxed, so it must hold a value when this runs.
    final Boolean verified = activity.viewModel.nameValid.getValue();
    emailLayout.setVisibility(show && !verified ? View.VISIBLE : View.GONE);
    nameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    if (show) {
      nameLayout.requestFocus();
    }
    submitButton.setEnabled(show);
  }
}
