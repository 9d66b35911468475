// Stand-in for Google Sign-In (a sign-in service, not served): the sign-in screen answers at once
// with an account and its ID token.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        return idToken == null ? Tasks.forException(new IllegalStateException("Sign-in was cancelled."))
                : Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
