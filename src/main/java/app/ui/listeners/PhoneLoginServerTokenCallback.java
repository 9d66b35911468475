/*
 * Handles the server's login reply for the phone screen: a successful reply returns its token to
 * the caller as RESULT_OK and finishes the activity, 422 shows field errors, and other statuses
 * show a toast. The dialog gets a() before the outcome is handled on the response path and after
 * the toast on the failure path.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginServerActivity;
import com.drararia.drararia.data.models.Token;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginServerTokenCallback implements Callback<Token> {
  public final PhoneLoginServerActivity activity;
  public final j.z.a.e progressDialog;

  public PhoneLoginServerTokenCallback(final PhoneLoginServerActivity activity,
                                       final j.z.a.e progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onFailure(final Call<Token> call, final Throwable t) {
    final int message = R.string.network_error;
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    progressDialog.a();
  }

  @Override
  public void onResponse(final Call<Token> call, final Response<Token> response) {
    int message = -1;
    // a() is called before the result is handled, so it runs even when the activity finishes right
    // after.
    progressDialog.a();
    // A null response is silent: no toast and no result, unlike PhoneLoginServerExistsCallback,
    // which reports it as a network error.
    if (response != null) {
      // isSuccessful accepts any 2xx status, and the body goes into the result intent under
      // "token".
      if (response.isSuccessful()) {
        final Intent intent = new Intent();
        intent.putExtra("token", response.body());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      } else if (response.code() == 422) {
        // The error body is parsed as JSON and passed to showErrors; a body that cannot be read or
        // parsed is dropped without a toast.
        try {
          final String errorJson = response.errorBody().string();
          final JSONObject error = new JSONObject(errorJson);
          PhoneLoginServerActivity.showErrors(activity, error);
        } catch (Exception e) {
          // an unreadable error body is ignored
        }
      } else {
        // Any other status, such as 404 or 500, shows the api_failed toast.
        message = R.string.api_failed;
      }
      if (message != -1) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
