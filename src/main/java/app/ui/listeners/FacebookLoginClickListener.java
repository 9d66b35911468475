/*
 * Starts a Facebook read-permission login from a button, if the terms rule allows it. It first
 * clears any previous session and checks the requested email permission. It then builds a login
 * request with a fresh random auth id, logs a login-start event and registers the login callback
 * for the login request code. Last, it launches FacebookActivity for a result; if that screen
 * can't be launched, the failure is reported to the login manager and thrown.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.json.JSONException;
import org.json.JSONObject;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class FacebookLoginClickListener implements View.OnClickListener {

    MainActivity activity;

    /**
     * When true, the click is refused until checkBox is ticked; when false, checkBox is never
     * read.
     */
    boolean checkRequired;

    CheckBox checkBox;

    BottomSheetBehavior sheetBehavior;

    @Override
    public void onClick(View v) {

        // A refusal only shows a toast; the sheet and any login state stay as they were.
        if (checkRequired && !checkBox.isChecked()) {
            Toast.makeText(activity, R.string.terms_unaccepted, Toast.LENGTH_SHORT).show();
        } else {

            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            LoginManager loginManager = LoginManager.a();
            // log out any previous session first
            try {
                // Any exception while clearing the old session is swallowed, so a partial reset
                // still goes on to the new login request.
                AccessToken.e(null);
                Profile.b(null);
                SharedPreferences.Editor editor = loginManager.c.edit();
                // Turning express_login_allowed off sits in the same try, so it is skipped if
                // either clear above throws.
                editor.putBoolean("express_login_allowed", false);
                editor.apply();
            } catch (Exception ignored) {
            }

            Collection<String> permissions = Collections.singletonList("email");
            if (permissions != null) {
                for (String permission : permissions) {
                    // A permission rejected by this check aborts the click with a
                    // FacebookException naming it, before any request, event or launch happens.
                    if (LoginManager.b(permission)) {
                        String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                permission);
                        throw new FacebookException(message);
                    }
                }
            }

            LoginBehavior loginBehavior = loginManager.a_4;
            Set<String> permissionSet = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<>());
            DefaultAudience audience = loginManager.b_3;
            String authType = loginManager.d;
            Validate.e();
            String applicationId = FacebookSdk.c_3;
            // Each click gets a new random auth id, so separate attempts build separate requests.
            String authId = UUID.randomUUID().toString();
            LoginClient.Request request = new LoginClient.Request(loginBehavior, permissionSet, audience, authType, applicationId, authId);
            request.n = AccessToken.c();

            Validate.c(activity, "activity");
            LoginLogger logger = com.facebook.internal.f0.AppHelpers.loginLogger(activity);
            // With no logger, the start event is skipped and the login still proceeds.
            if (logger != null) {
                Bundle bundle = LoginLogger.b(request.m);
                // If building the extras JSON fails, the bundle is still logged, just without
                // 6_extras.
                try {
                    JSONObject extras = new JSONObject();
                    extras.put("login_behavior", request.a_4.toString());
                    extras.put("request_code", LoginClient.i());
                    extras.put("permissions", TextUtils.join(",", request.b));
                    extras.put("default_audience", request.c.toString());
                    extras.put("isReauthorize", request.n);
                    String facebookVersion = logger.c;
                    if (facebookVersion != null) {
                        extras.put("facebookVersion", facebookVersion);
                    }
                    bundle.putString("6_extras", extras.toString());
                } catch (JSONException ignored) {
                }
                InternalAppEventsLogger eventsLogger = logger.a;
                // The start event is sent only when this SDK check passes; otherwise the bundle is
                // built and dropped.
                if (FacebookSdk.a()) {
                    eventsLogger.a.f("fb_mobile_login_start", null, bundle);
                }
            }

            int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
            com.facebook.login.m_2 loginCallback = new com.facebook.login.m_2(loginManager);
            synchronized (CallbackManagerImpl.class) {
                Validate.c(loginCallback, "callback");
                // Registration runs under the class lock and only when the login request code has
                // no callback yet, so a callback already registered there stays in place for later
                // clicks.
                if (!CallbackManagerImpl.b.containsKey(requestCode)) {
                    CallbackManagerImpl.b.put(requestCode, loginCallback);
                }
            }

            Intent intent = new Intent();
            Validate.e();
            intent.setClass(FacebookSdk.i, FacebookActivity.class);
            intent.setAction(request.a_4.toString());
            Bundle requestBundle = new Bundle();
            requestBundle.putParcelable("request", request);
            intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);

            boolean started = false;
            Validate.e();
            // Launch is tried only if the system resolves the intent to an activity; an
            // ActivityNotFoundException during launch is treated like no match.
            if (FacebookSdk.i.getPackageManager().resolveActivity(intent, 0) != null) {
                try {
                    activity.startActivityForResult(intent, LoginClient.i());
                    started = true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            // The failure is first passed to the login manager as an ERROR result for this
            // request, then thrown from the click handler.
            if (!started) {
                FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                loginManager.c(activity, LoginClient.Result.Code.ERROR, null, exception, false, request);
                throw exception;
            }
        }
    }
}
