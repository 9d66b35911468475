/*
 * Clears any shown server error, then enqueues a request for an email code to viewModel.email on
 * the registry's ApiService. EmailLoginExistsCallback receives both the response and the j.z.a.e
 * object built here.
 */
package app.core.common.listeners;

import android.view.View;

import app.api.ApiService;
import app.ui.listeners.EmailLoginExistsCallback;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.EmailLoginActivity;

/**
 * Asks the server to send a login code to the email typed in, as often as it is clicked.
 */
public final class EmailLoginResendClickListener implements View.OnClickListener {
    public final EmailLoginActivity activity;

    public EmailLoginResendClickListener(EmailLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // postValue queues the clearing on the main thread rather than applying it at once.
        activity.viewModel.serverErrors.postValue(null);
        j.z.a.e progressDialog = new j.z.a.e(activity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.wait));
        progressDialog.c(false);
        progressDialog.f();
        // enqueue is asynchronous, so onClick returns before any answer arrives.
        MainApplication.providerRegistry.get(ApiService.class).requestEmailOtp(activity.viewModel.email)
                .enqueue(new EmailLoginExistsCallback(activity, progressDialog));
    }
}
