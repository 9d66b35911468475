/*
 * Handles the end of the phone sign-in task. On success it asks the signed-in user for an ID token
 * without forcing a refresh and passes the task on to IdTokenCompleteListener. On failure it puts
 * an invalid-otp message into the view model's errors.
 */
package app.ui.listeners;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginFirebaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;

public final class PhoneAuthCompleteListener implements OnCompleteListener {

    public final PhoneLoginFirebaseActivity activity;

    public PhoneAuthCompleteListener(PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            user.getIdToken(false).addOnCompleteListener(activity, new IdTokenCompleteListener(activity, task));
        } else {
            j.z.a.e progressDialog = activity.progressDialog;
            // The field may be null, so it is checked and tested with b() before a() is called.
            if (progressDialog != null && progressDialog.b()) {
                activity.progressDialog.a();
            }
            task.getException();
            HashMap<String, String> errors = new HashMap<>();
            errors.put("otp", activity.getString(R.string.error_otp_invalid));
            // Setting the value notifies whatever observes errors, such as an
            // OtpFormErrorObserver.
            activity.viewModel.errors.setValue(errors);
        }
    }

}
