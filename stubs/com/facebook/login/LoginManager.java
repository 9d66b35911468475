// Stand-in for Facebook Login's LoginManager: its settings as the login code reads them.
package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

import java.util.Map;

public class LoginManager {
    static LoginManager instance;

    public final SharedPreferences c;
    /**
     * Fixed here, while the SDK's LoginManager lets callers change its login behavior, default
     * audience and auth type.
     */
    public final LoginBehavior a_4 = LoginBehavior.NATIVE_WITH_FALLBACK;
    public final DefaultAudience b_3 = DefaultAudience.FRIENDS;
    public final String d = "rerequest";

    LoginManager() {
        Validate.e();
        c = FacebookSdk.i.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    /** getInstance() */
    public static synchronized LoginManager a() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** isPublishPermission(permission) */
    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }

    /** logCompleteLogin(...): the stand-in logs nothing. */
    public void c(Context context, LoginClient.Result.Code code, Map<String, String> loggingExtras,
                  Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
    }
}
