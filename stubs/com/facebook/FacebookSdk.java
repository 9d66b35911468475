// Stand-in for the Facebook SDK (Facebook Login is a sign-in service): its state as the login code reads it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** The application context. */
    public static Context i;
    /** The Facebook app id: the stand-in needs none. */
    public static String c_3;

    public static void sdkInitialize(Context context) {
        i = context.getApplicationContext();
    }

    /** getAutoLogAppEventsEnabled(): the stand-in logs no events. */
    public static boolean a() {
        return false;
    }
}
