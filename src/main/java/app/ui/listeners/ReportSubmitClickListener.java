package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.ReportActivity;

import java.util.Objects;

import app.api.ApiService;

/**
 * Sends the report form while a spinner the user cannot dismiss stays up. The spinner is handed to
 * the response callback.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportSubmitClickListener(ReportActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ReportActivity reportActivity = this.activity;
        Objects.requireNonNull(reportActivity);
        j.z.a.e progressDialog = new j.z.a.e(reportActivity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(reportActivity.getString(R.string.please_wait));
        progressDialog.c(false);
        progressDialog.f();
        // Clears any earlier error before the new request.
        reportActivity.form.error.postValue(null);
        String subjectType = reportActivity.getIntent().getStringExtra("subject_type");
        // Missing extras send a null subject type and subject id 0.
        int subjectId = reportActivity.getIntent().getIntExtra("subject_id", 0);
        ApiService apiService = MainApplication.providerRegistry.get(ApiService.class);
        ReportActivity.ReportForm form = reportActivity.form;
        apiService.reportSubject(subjectType, subjectId, form.reason, form.details).enqueue(new ReportResponseCallback(reportActivity, progressDialog));
    }
}
