// Stand-in for Facebook Login's screen: logs the one stand-in Facebook user in at once and makes
// its access token the current one.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken.e(new AccessToken("facebook:stand-in-user"));
        setResult(RESULT_OK);
        finish();
    }
}
