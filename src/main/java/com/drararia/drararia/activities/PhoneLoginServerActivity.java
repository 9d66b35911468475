/*
 * Runs phone login against the app's own API in two requests. Resend asks the server to send a
 * code to the number. Submit sends the number, code, name and referrer to log in. Both clear
 * earlier errors first and give a new progress indicator to the callback class that handles the
 * response. showErrors turns the server's validation errors into the view model's per-field error
 * map.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;

import app.api.ApiService;
import app.ui.listeners.PhoneLoginActivity;
import app.ui.listeners.PhoneLoginServerExistsCallback;
import app.ui.listeners.PhoneLoginServerTokenCallback;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone login with a code that the server sends: the number first, then the code, and the name
 * of a new account.
 */
public class PhoneLoginServerActivity extends PhoneLoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        findViewById(R.id.resend_otp).setOnClickListener(view -> {
            viewModel.errors.setValue(null);
            // The country code is sent as a separate string from String.valueOf, so 91 becomes
            // "91", with no plus sign.
            api.requestPhoneOtp(String.valueOf(viewModel.countryCode), viewModel.phone)
                    .enqueue(new PhoneLoginServerExistsCallback(this, progress()));
        });
        findViewById(R.id.submit).setOnClickListener(view -> {
            viewModel.errors.setValue(null);
            api.loginPhone(String.valueOf(viewModel.countryCode), viewModel.phone, viewModel.otp, viewModel.name, viewModel.referrer)
                    .enqueue(new PhoneLoginServerTokenCallback(this, progress()));
        });
    }

    private j.z.a.e progress() {
        return new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.wait)).c(false).f();
    }

    /**
     * Shows the first message the server gave for each of "phone", "otp" and "name" on its field.
     */
    public static void showErrors(PhoneLoginServerActivity activity, JSONObject response) throws JSONException {
        JSONObject errors = response.getJSONObject("errors");
        HashMap<String, String> fields = new HashMap<>();
        for (String field : new String[]{"phone", "otp", "name"}) {
            // optJSONArray gives null for a field with no messages, so unflagged fields are left
            // out; getString(0) still throws on an empty array.
            JSONArray messages = errors.optJSONArray(field);
            if (messages != null) {
                fields.put(field, messages.getString(0));
            }
        }
        // The new map replaces all earlier errors: {"otp": ["Invalid code"]} leaves only otp set,
        // clearing any phone or name error shown before.
        activity.viewModel.errors.setValue(fields);
    }
}
