package app.ui.listeners;

import android.view.View;

import app.api.ApiService;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.EmailLoginActivity;

public final class EmailLoginSubmitClickListener implements View.OnClickListener {
  public final EmailLoginActivity activity;

  public EmailLoginSubmitClickListener(final EmailLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    // serverErrors is given null before every new request.
    activity.viewModel.serverErrors.j(null);
    // A new dialog is built for each click and handed to EmailLoginTokenCallback together with the
    // request.
    final j.z.a.e progressDialog = new j.z.a.e(activity);
    progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
    progressDialog.d(activity.getString(R.string.wait));
    progressDialog.c(false);
    progressDialog.f();
    final ApiService apiService =
      MainApplication.providerRegistry.get(ApiService.class);
    // The model values are sent as they stand; referrer may be null, and the other values may be
    // empty.
    apiService.loginEmail(
      activity.viewModel.email,
      activity.viewModel.otp,
      activity.viewModel.name,
      activity.viewModel.referrer
    ).enqueue(new EmailLoginTokenCallback(activity, progressDialog));
  }
}
