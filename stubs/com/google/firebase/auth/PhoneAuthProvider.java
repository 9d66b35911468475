// Stand-in for Firebase Auth's phone sign-in (a sign-in service, not served): it "sends" a code by
// printing it, and hands the app a verification id for it.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    /** The code and phone number of each verification id handed out. */
    static final Map<String, String[]> VERIFICATIONS = new ConcurrentHashMap<>();
    static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The code sent last to a phone number ("+" country code and number). */
    public static String lastCode(String phoneNumber) {
        return LAST_CODES.get(phoneNumber);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (!phoneNumber.matches("\\+\\d{8,15}")) {
            activity.runOnUiThread(() -> callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        VERIFICATIONS.put(verificationId, new String[]{code, phoneNumber});
        LAST_CODES.put(phoneNumber, code);
        System.out.println("[firebase stand-in] code for " + phoneNumber + ": " + code);
        activity.runOnUiThread(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }
}
