// Stand-in for Google Sign-In's account.
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the ID token, unlike Google's account.
 */
public class GoogleSignInAccount {
    final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
