/*
 * Submits the typed otp. It either signs in with a phone credential built from the stored
 * verification id and that otp, or puts an empty-otp message under the otp key.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginFirebaseActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashMap;

public final class PhoneLoginClickListener implements View.OnClickListener {

    public final PhoneLoginFirebaseActivity activity;

    public PhoneLoginClickListener(PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clearing first removes old messages even when this attempt passes the check.
        activity.viewModel.errors.setValue(null);
        HashMap<String, String> errors = new HashMap<>();
        if (TextUtils.isEmpty(activity.viewModel.otp)) {
            errors.put("otp", activity.getString(R.string.error_otp_empty));
        }
        if (errors.isEmpty()) {
            // The empty check is the only local check, so any non-empty otp goes straight to
            // sign-in.
            activity.signInWithCredential(PhoneAuthProvider.getCredential(activity.verificationId, activity.viewModel.otp));
        } else {
            activity.viewModel.errors.setValue(errors);
        }
    }

}
