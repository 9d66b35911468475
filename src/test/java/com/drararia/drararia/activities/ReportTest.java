/*
 * Walks a comment report from the comments list to the backend for a logged-in user. The first
 * comment row's share_button launches ReportActivity with subject_type and subject_id extras, and
 * the activity is built from that intent. Its submit button is pressed first with no reason, then
 * with a reason and details. Backend's reports list is checked before and after, showing only the
 * second submit is stored, with the fields it carried.
 */
package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting a comment: the row's report button opens the form, which the server stand-in refuses
 * without a reason and stores with one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aReportWithAReasonIsStoredAndOneWithoutIsRefusedOnTheForm() throws Exception {
        LoggedIn.as("erin@example.org", "Erin");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openComments(1);
        // Waits for the comments list to exist and for its first row to be bound before tapping
        // inside it.
        settle(() -> main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.share_button).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals("comment", report.getStringExtra("subject_type"));
        assertEquals(1, report.getIntExtra("subject_id", 0));

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // The count is taken before any submit, so the refused submit can be shown to add nothing.
        List<JsonObject> stored = Backend.start().list("reports");
        int before = stored.size();
        TextView error = activity.findViewById(R.id.report_error);
        activity.findViewById(R.id.report_submit).performClick();
        // The refusal shows the backend's validation message in the form's error view.
        settle(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The reason field is required.", error.getText().toString());
        assertEquals(before, stored.size());

        // The first reason button is stored as Spam, and the details text as message.
        RadioGroup reasons = activity.findViewById(R.id.report_reason);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        ((TextInputLayout) activity.findViewById(R.id.report_details)).getEditText().setText("Sells followers");
        activity.findViewById(R.id.report_submit).performClick();
        // A successful submit finishes the activity, hides the error and shows a thank-you toast.
        settle(activity::isFinishing);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("Thanks, your report was sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, stored.size());
        // The new report is the one appended at index before.
        JsonObject sent = stored.get(before);
        assertEquals("comment", sent.get("subjectType").getAsString());
        assertEquals(1, sent.get("subjectId").getAsInt());
        assertEquals("Spam", sent.get("reason").getAsString());
        assertEquals("Sells followers", sent.get("message").getAsString());
    }
}
