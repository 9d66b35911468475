// Stand-in for Facebook Login's LoginLogger: its events go to the stand-in logger, which keeps none.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

public class LoginLogger {
    public final InternalAppEventsLogger a = new InternalAppEventsLogger();
    /** The version of the Facebook app on the device: none. */
    public String c;

    /** newAuthorizationLoggingBundle(authId) */
    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }
}
