package app.ui.listeners;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.EmailLoginActivity;
import com.drararia.drararia.data.models.Exists;

import org.json.JSONObject;

/**
 * Result of the email existence check. Every path ends with the spinner dismissed.
 */
public class EmailLoginExistsCallback implements u.f_2<Exists> {
    public final EmailLoginActivity activity;
    public final j.z.a.e progressDialog;

    public EmailLoginExistsCallback(EmailLoginActivity activity2, j.z.a.e progressDialog2) {
        this.activity = activity2;
        this.progressDialog = progressDialog2;
    }

    @Override
    public void b(u.d<Exists> call, u.a0<Exists> response) {
        // A null response counts as code -1, which leads to the generic error toast.
        int code = response != null ? response.a() : -1;
        int messageId = -1;
        if (code == 200) {
            boolean exists = response.b.exists;
            this.activity.viewModel.nameValid.postValue(exists);
            this.activity.viewModel.emailValid.postValue(Boolean.TRUE);
            messageId = R.string.registered_and_not_verified;
        } else if (code == 422) {
            // A 422 shows the server's validation errors. An unreadable body is ignored and no
            // toast appears.
            try {
                String responseBody = response.c.string();
                EmailLoginActivity.showServerErrors(this.activity, new JSONObject(responseBody));
            } catch (Exception exp) {
            }
        } else {
            messageId = R.string.something_went_wrong;
        }
        if (messageId != -1) {
            Toast.makeText(this.activity, messageId, 0).show();
        }
        this.progressDialog.a();
    }

    @Override
    public void a(u.d<Exists> call, Throwable t) {
        Toast.makeText(this.activity, R.string.something_went_wrong, 0).show();
        this.progressDialog.a();
    }
}
