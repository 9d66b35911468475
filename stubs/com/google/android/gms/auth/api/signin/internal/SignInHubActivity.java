// Stand-in for Google Sign-In's screen: signs in the one stand-in Google account at once and
// answers with its ID token for the server client id asked for.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("idToken", "google:stand-in-account@" + getIntent().getStringExtra("serverClientId")));
        finish();
    }
}
