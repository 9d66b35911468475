/*
 * Builds a report form whose chosen reason label and typed details are copied into a ViewModel as
 * they change. The submit and close buttons hand off to listener classes that read that state.
 * Because the ViewModel outlives configuration changes, reason, details and error text survive a
 * rotation. Errors from a failed submission pass through showErrors into the error LiveData, whose
 * observer shows the text or hides the view.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.drararia.drararia.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.ReportCloseClickListener;
import app.ui.listeners.ReportSubmitClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports a comment, clip or user (extras "subject_type" and "subject_id") with a reason and
 * optional details; the server's objections show under the form.
 */
public class ReportActivity extends AppCompatActivity {

    public ReportForm form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The form is scoped to this activity, so the same ReportForm instance comes back after a
        // rotation.
        form = new ViewModelProvider(this).get(ReportForm.class);
        findViewById(R.id.report_close).setOnClickListener(new ReportCloseClickListener(this));
        RadioGroup reasons = findViewById(R.id.report_reason);
        reasons.setOnCheckedChangeListener((group, checkedId) ->
                form.reason = ((RadioButton) findViewById(checkedId)).getText().toString());
        TextInputLayout details = findViewById(R.id.report_details);
        details.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites details with the whole current text, so the stored value
                // matches the field after every change.
                form.details = editable.toString();
            }
        });
        TextView error = findViewById(R.id.report_error);
        form.error.observe(this, message -> {
            error.setText(message);
            // Null or empty text hides the view, so setting an empty string clears a shown error.
            error.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.report_submit).setOnClickListener(new ReportSubmitClickListener(this));
    }

    /** Shows the first message the server gave for each field, one a line, under the form. */
    public static void showErrors(ReportActivity activity, JSONObject response) throws Exception {
        JSONObject errors = response.getJSONObject("errors");
        List<String> messages = new ArrayList<>();
        for (Iterator<String> fields = errors.keys(); fields.hasNext(); ) {
            // Each field's value must be an array; getJSONArray throws otherwise, and getString(0)
            // throws on an empty array.
            JSONArray field = errors.getJSONArray(fields.next());
            messages.add(field.getString(0));
        }
        // Messages are joined one per line, so two flagged fields give two lines; an errors object
        // with no keys gives empty text and hides the error view.
        activity.form.error.setValue(TextUtils.join("\n", messages));
    }

    /** What the form holds: the chosen reason, the details typed, and the error shown. */
    public static class ReportForm extends ViewModel {
        public String reason;
        public String details;
        public final MutableLiveData<String> error = new MutableLiveData<>();
    }
}
