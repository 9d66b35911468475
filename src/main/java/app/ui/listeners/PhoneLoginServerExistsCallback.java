/*
 * Handles the server's reply to the phone-exists check: on 200 it posts the flags that reveal the
 * OTP step, on 422 it hands the server's field errors to the screen, and otherwise it reports a
 * network error. The dialog given to the constructor gets a() on every outcome.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginServerActivity;
import com.drararia.drararia.data.models.Exists;

import org.json.JSONObject;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginServerExistsCallback implements Callback<Exists> {
  public final PhoneLoginServerActivity activity;
  public final j.z.a.e progressDialog;

  public PhoneLoginServerExistsCallback(final PhoneLoginServerActivity activity,
                                        final j.z.a.e progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onFailure(final Call<Exists> call, final Throwable t) {
    final int message = R.string.network_error;
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    progressDialog.a();
  }

  @Override
  public void onResponse(final Call<Exists> call, final Response<Exists> response) {
    // -1 means no toast; each branch either sets a string resource or leaves it at -1.
    int message = -1;
    // A null response maps to code -1, which falls into the final branch and shows network_error.
    final int code = response != null ? response.code() : -1;
    if (code == HttpURLConnection.HTTP_OK) {
      // A 200 reply must carry a body, or reading exists throws before the dialog is reached.
      final boolean exists = response.body().exists;
      // codeSent takes the server's exists value while verified becomes true, so the observers
      // show the OTP view and keep the name field only for numbers the server did not report as
      // existing.
      activity.viewModel.codeSent.postValue(exists);
      activity.viewModel.verified.postValue(true);
      message = R.string.otp_sent;
    } else if (code == 422) {
      // The 422 body is parsed as JSON and shown field by field, with no toast; if it cannot be
      // read or parsed, nothing is shown.
      try {
        final String errorJson = response.errorBody().string();
        final JSONObject error = new JSONObject(errorJson);
        PhoneLoginServerActivity.showErrors(activity, error);
      } catch (Exception e) {
        // an unreadable error body is ignored
      }
    } else {
      // Any other status, say 500, gives the network_error toast.
      message = R.string.network_error;
    }
    if (message != -1) {
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
    progressDialog.a();
  }
}
