// Stand-in for Firebase Auth (a sign-in service, not served): signs in with a phone credential
// whose code is the one issued for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] verification = PhoneAuthProvider.VERIFICATIONS.get(String.valueOf(credential.verificationId));
        if (verification == null || !verification[0].equals(credential.code)) {
            return Tasks.forException(new FirebaseException("The verification code is invalid."));
        }
        PhoneAuthProvider.VERIFICATIONS.remove(credential.verificationId);
        FirebaseUser user = new FirebaseUser(verification[1]);
        return Tasks.forResult(() -> user);
    }
}
