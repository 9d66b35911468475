/*
 * Shows a map of field errors on the login form, sending the phone, otp and name keys to their
 * matching inputs. Each update first clears all three errors, so a field whose key is missing
 * loses its old message, and a null map clears the whole form.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

import java.util.Map;

public final class OtpFormErrorObserver implements Observer {

    public final TextInputLayout phoneLayout;
    public final OtpView otpView;
    public final TextInputLayout nameLayout;

    public OtpFormErrorObserver(TextInputLayout phoneLayout, OtpView otpView, TextInputLayout nameLayout) {
        this.phoneLayout = phoneLayout;
        this.otpView = otpView;
        this.nameLayout = nameLayout;
    }

    @Override
    public final void onChanged(Object o) {
        Map errors = (Map) o;
        phoneLayout.setError(null);
        otpView.setError(null);
        nameLayout.setError(null);
        if (errors != null) {
            if (errors.containsKey("phone")) {
                // Values are cast to CharSequence, so the map must hold text under these keys.
                phoneLayout.setError((CharSequence) errors.get("phone"));
            }
            if (errors.containsKey("otp")) {
                otpView.setError((CharSequence) errors.get("otp"));
            }
            if (errors.containsKey("name")) {
                nameLayout.setError((CharSequence) errors.get("name"));
            }
        }
    }

}
