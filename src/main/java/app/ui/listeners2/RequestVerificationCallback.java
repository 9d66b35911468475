/*
 * Reports the outcome of a verification request. A success shows verification_submitted and goes
 * back through MainActivity. HTTP 422 tries to show the first "document" message from the JSON
 * error body. Every other outcome shows the generic error. The dialog's a() runs first on any
 * response, and after the toast on a network failure.
 */
package app.ui.listeners2;

import android.content.Context;
import android.widget.Toast;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.RequestVerificationFragment;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.drararia.drararia.R;

public class RequestVerificationCallback implements Callback<ResponseBody> {

    public final RequestVerificationFragment fragment;
    public final j.z.a.e progressDialog;

    public RequestVerificationCallback(RequestVerificationFragment fragment, j.z.a.e progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Context context = fragment.requireContext();
        Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show();
        progressDialog.a();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // a() runs before any branch, so it also runs when a later branch throws.
        progressDialog.a();
        if (response != null && response.isSuccessful()) {
            Toast.makeText(fragment.requireContext(), R.string.verification_submitted, Toast.LENGTH_SHORT).show();
            MainActivity activity = (MainActivity) fragment.requireActivity();
            activity.goBack();
        } else if (response != null && response.code() == 422) {
            try {
                // string() reads the error body; an IO or JSON parse exception skips to the catch
                // and the generic toast below.
                String body = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(body);
                JSONObject errorsJson = jsonObject.optJSONObject("errors");
                // If the errors object or its document array is missing, control falls through to
                // the generic toast.
                if (errorsJson != null) {
                    JSONArray documentArray = errorsJson.optJSONArray("document");
                    if (documentArray != null) {
                        // getString(0) throws on an empty array; the catch swallows it and the
                        // generic message below shows.
                        String error = documentArray.getString(0);
                        Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show();
                        // The return skips the generic toast once a specific message has been
                        // shown.
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
            Toast.makeText(fragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }
}
