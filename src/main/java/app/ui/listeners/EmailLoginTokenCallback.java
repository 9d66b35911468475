/*
 * Calls a() on the progress dialog before looking at the response. A 422 response hands its error
 * body, parsed as JSON, to the activity's server-error display; any other unsuccessful code is
 * reported as a wrong OTP. A null response shows nothing and leaves the screen open, and a
 * transport failure shows the generic error toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.EmailLoginActivity;
import com.drararia.drararia.data.models.Token;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the OTP login token. On success it returns the token with RESULT_OK and closes the
 * screen.
 */
public class EmailLoginTokenCallback implements Callback<Token> {
    public final EmailLoginActivity activity;
    public final j.z.a.e progressDialog;

    public EmailLoginTokenCallback(EmailLoginActivity activity, j.z.a.e progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        // Called before branching, so it runs even for a null response or an error body that
        // cannot be parsed.
        this.progressDialog.a();
        if (response != null) {
            if (response.isSuccessful()) {
                Intent intent = new Intent();
                // This putExtra overload compiles only if Token is Serializable or Parcelable; the
                // body goes into the result intent under the key "token".
                intent.putExtra("token", response.body());
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else if (response.code() == 422) {
                // If the error body cannot be read or is not valid JSON, the exception is
                // swallowed and no message is shown.
                try {
                    String responseBody = response.errorBody().string();
                    EmailLoginActivity.showServerErrors(this.activity, new JSONObject(responseBody));
                } catch (Exception exp) {
                }
            } else {
                Toast.makeText(this.activity, R.string.wrong_otp, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        Toast.makeText(this.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        this.progressDialog.a();
    }
}
