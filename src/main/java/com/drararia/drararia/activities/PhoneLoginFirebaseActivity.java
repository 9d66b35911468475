/*
 * Sends a one-time code to the number held in the view model through Firebase phone verification,
 * then signs in with the credential. The resend button clears earlier errors and starts the
 * verification. Its callbacks either store the verification id and flag the code as sent, or put
 * Firebase's message on the phone field. The submit listener is given this activity.
 * signInWithCredential passes a credential to FirebaseAuth and routes completion to
 * PhoneAuthCompleteListener. Each showProgress call replaces progressDialog, so the callbacks act
 * on the latest one.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;
import android.widget.Toast;

import app.ui.listeners.PhoneAuthCompleteListener;
import app.ui.listeners.PhoneLoginActivity;
import app.ui.listeners.PhoneLoginClickListener;

import com.drararia.drararia.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Phone login through Firebase: Firebase sends the code and signs the number in, and its ID token
 * logs in on the server.
 */
public class PhoneLoginFirebaseActivity extends PhoneLoginActivity {

    /** Names the code Firebase sent; the code typed in is checked against it. */
    public String verificationId;
    public j.z.a.e progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.resend_otp).setOnClickListener(view -> {
            viewModel.errors.setValue(null);
            showProgress();
            // The number goes out in international form: a plus sign, the country code, then the
            // number, so 91 and 9876543210 become +919876543210. Firebase waits up to 60 seconds
            // for automatic code retrieval, and the callbacks are tied to this activity's
            // lifecycle.
            PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + viewModel.countryCode + viewModel.phone, 60, TimeUnit.SECONDS, this,
                    new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                            progressDialog.a();
                            verificationId = id;
                            viewModel.codeSent.setValue(true);
                            viewModel.verified.setValue(true);
                            Toast.makeText(PhoneLoginFirebaseActivity.this, R.string.otp_sent, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException exception) {
                            progressDialog.a();
                            // The map has a single "phone" key, so Firebase's message shows under
                            // the phone field and replaces any earlier errors.
                            viewModel.errors.setValue(Collections.singletonMap("phone", exception.getMessage()));
                        }
                    });
        });
        findViewById(R.id.submit).setOnClickListener(new PhoneLoginClickListener(this));
    }

    private void showProgress() {
        progressDialog = new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.wait)).c(false).f();
    }

    public void signInWithCredential(PhoneAuthCredential credential) {
        showProgress();
        // Passing the activity removes the listener when the activity stops, so completion is not
        // delivered to a stopped screen.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, new PhoneAuthCompleteListener(this));
    }
}
