/*
 * Handles the token reply for the Firebase phone login screen. Both outcomes first act on the
 * activity's dialog, then either return the token to the caller as RESULT_OK and finish, or show a
 * toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginFirebaseActivity;
import com.drararia.drararia.data.models.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginFirebaseCallback implements Callback<Token> {
  public final PhoneLoginFirebaseActivity activity;

  public PhoneLoginFirebaseCallback(final PhoneLoginFirebaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(final Call<Token> call, final Throwable t) {
    final j.z.a.e progressDialog = activity.progressDialog;
    // The dialog is read from the activity and may be null, so a() is called only when it exists
    // and its b() returns true.
    if (progressDialog != null && progressDialog.b()) {
      activity.progressDialog.a();
    }
    // Any transport failure shows the network_error toast and leaves the screen open.
    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(final Call<Token> call, final Response<Token> response) {
    final j.z.a.e progressDialog = activity.progressDialog;
    if (progressDialog != null && progressDialog.b()) {
      activity.progressDialog.a();
    }
    // A null response or a non-2xx status falls through to the api_failed toast; only a successful
    // reply puts its body under the "token" extra.
    if (response != null && response.isSuccessful()) {
      final Intent intent = new Intent();
      intent.putExtra("token", response.body());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      Toast.makeText(activity, R.string.api_failed, Toast.LENGTH_SHORT).show();
    }
  }
}
