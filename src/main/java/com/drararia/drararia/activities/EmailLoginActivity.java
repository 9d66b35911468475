/*
 * Runs a login form with name, email and one-time-code fields, whose text is stored in
 * EmailLoginViewModel so that it survives the activity being recreated. Each field is filled from
 * the model when the activity is created and copied back to it after every edit. The cancel,
 * resend and submit buttons get listeners that hold this activity. Observers react to the model's
 * nameValid, emailValid and serverErrors LiveData, and showServerErrors fills serverErrors from a
 * server JSON response.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ui.listeners.EmailLoginCancelClickListener;
import app.ui.listeners.EmailLoginErrorObserver;
import app.core.common.listeners.EmailLoginNameValidObserver;
import app.core.common.listeners.EmailLoginResendClickListener;
import app.ui.listeners.EmailLoginSubmitClickListener;
import app.ui.listeners.EmailLoginVisibilityObserver;

import com.drararia.drararia.R;
import com.google.android.material.textfield.TextInputLayout;


import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailLoginActivity extends AppCompatActivity {

    public EmailLoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_login);

        ImageButton cancelButton = findViewById(R.id.toolbar_button_left);
        cancelButton.setImageResource(R.drawable.ic_close);
        cancelButton.setOnClickListener(new EmailLoginCancelClickListener(this));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.login);
        findViewById(R.id.toolbar_button_right).setVisibility(View.GONE);
        // ViewModelProvider returns the same model across configuration changes, which is why the
        // fields below are filled from it.
        viewModel = new ViewModelProvider(this).get(EmailLoginViewModel.class);
        // Overwritten from the intent every time the activity is created; if the extra is missing,
        // it is null.
        viewModel.referrer = getIntent().getStringExtra("referrer");
        // Initialize login form
        TextInputLayout nameParent = findViewById(R.id.login_name_parent);
        // The text is set before the watcher is added, so restoring it does not trigger the
        // watcher.
        nameParent.getEditText().setText(viewModel.name);
        nameParent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does any work, so the model always holds the field's whole
                // current text.
                viewModel.name = s.toString();
            }
        });
        TextInputLayout emailParent = findViewById(R.id.login_email_parent);
        emailParent.getEditText().setText(viewModel.email);
        emailParent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.email = s.toString();
            }
        });
        TextInputLayout otpParent = findViewById(R.id.login_otp_parent);
        otpParent.getEditText().setText(viewModel.otp);
        otpParent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.otp = s.toString();
            }
        });

        findViewById(R.id.resend_otp).setOnClickListener(new EmailLoginResendClickListener(this));
        View submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new EmailLoginSubmitClickListener(this));

        viewModel.nameValid.observe(this, new EmailLoginNameValidObserver(this, nameParent));

        // The emailValid observer is given the name field, the code field and the submit button.
        viewModel.emailValid.observe(this, new EmailLoginVisibilityObserver(this, nameParent,
                otpParent, submitButton));
        viewModel.serverErrors.observe(this, new EmailLoginErrorObserver(emailParent, otpParent,
                nameParent));
        emailParent.getEditText().requestFocus();

    }


    /**
     * Kept by ViewModelProvider across recreation. nameValid and emailValid start as false.
     * serverErrors starts with no value, so its observer is not called until showServerErrors
     * posts one.
     */
    public static class EmailLoginViewModel extends ViewModel {
        public MutableLiveData<Boolean> nameValid = new MutableLiveData<>(false);
        public MutableLiveData<Boolean> emailValid = new MutableLiveData<>(false);
        public MutableLiveData<Map<String, String>> serverErrors = new MutableLiveData<>();
        public String name = "";
        public String email = "";
        public String otp = "";
        public String referrer;

    }

    /**
     * Requires an "errors" object in the response, otherwise getJSONObject throws JSONException.
     * For each of name, email and otp, only the first message in that field's array is kept;
     * fields that are missing or are not arrays are skipped, and all other keys are ignored.
     * Example: {"errors":{"email":["taken","bad"]}} gives {email=taken}. An empty array throws
     * JSONException. postValue allows this to be called from a background thread.
     */
    public static void showServerErrors(EmailLoginActivity loginActivity, JSONObject response) throws JSONException {
        JSONObject fieldMessages = response.getJSONObject("errors");
        HashMap<String, String> errors = new HashMap<>();
        String[] fields = new String[]{"name", "email", "otp"};

        for (String field : fields) {
            JSONArray fieldErrors = fieldMessages.optJSONArray(field);
            if (fieldErrors != null) {
                errors.put(field, fieldErrors.getString(0));
            }
        }
        loginActivity.viewModel.serverErrors.postValue(errors);
    }
}
