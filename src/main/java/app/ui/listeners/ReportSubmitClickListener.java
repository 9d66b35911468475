/*
 * On click, shows a progress dialog, clears the form's error, and sends a report built from the
 * launching intent's subject type and id plus the form's reason and details.
 * ReportResponseCallback receives both the result and the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.ReportActivity;

import java.util.Objects;

import app.api.ApiService;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        j.z.a.e progressDialog = new j.z.a.e(activity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.please_wait));
        progressDialog.c(false);
        progressDialog.f();
        // Clears any error left from an earlier attempt; postValue applies it on the main thread.
        activity.form.error.postValue(null);
        String subjectType = activity.getIntent().getStringExtra("subject_type");
        // A missing subject_id extra is sent as 0, and a missing subject_type extra as null.
        int subjectId = activity.getIntent().getIntExtra("subject_id", 0);
        ApiService apiService = MainApplication.providerRegistry.get(ApiService.class);
        ReportActivity.ReportForm form = activity.form;
        apiService.reportSubject(subjectType, subjectId, form.reason, form.details).enqueue(new ReportResponseCallback(activity, progressDialog));
    }
}
