/*
 * Handles the reply to a submitted report. A 200 shows a confirmation toast and finishes
 * ReportActivity, and a 422 passes the parsed JSON error body to ReportActivity.showErrors. Any
 * other code, or a network failure, shows a generic error toast. Every path calls a() on the
 * progressDialog object.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.ReportActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportResponseCallback implements Callback<ResponseBody> {

    public final ReportActivity activity;
    public final j.z.a.e progressDialog;

    public ReportResponseCallback(ReportActivity activity, j.z.a.e progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code;
        // A null response becomes -1, which falls into the generic-error branch.
        if (response != null) {
            code = response.code();
        } else {
            code = -1;
        }
        if (code == 200) {
            Toast.makeText(activity, R.string.report_submitted, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (code == 422) {
            try {
                // For an unsuccessful status, Retrofit puts the body in errorBody and not body, so
                // the field errors are read from there.
                String body = response.errorBody().string();
                ReportActivity.showErrors(activity, new JSONObject(body));
            } catch (Exception e) {
                // an unreadable error body is ignored
            }
        } else {
            Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
        // This comes after the branches, so it still runs when reading or parsing the 422 body
        // throws.
        this.progressDialog.a();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
        progressDialog.a();
    }

}
