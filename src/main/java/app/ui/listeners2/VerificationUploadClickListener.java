/*
 * Submits the verification file held in the view model. When one is set, its contents are sent as
 * the multipart part "document" under the file's own name, along with the consent flag.
 * RequestVerificationCallback receives the fragment and the object built before the request. When
 * no file is set, an invalid-file toast appears instead.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.RequestVerificationFragment;

import app.api.ApiService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class VerificationUploadClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public VerificationUploadClickListener(final RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RequestVerificationFragment fragment = this.fragment;
        if (fragment.viewModel.verificationFile != null) {
            j.z.a.e progress = new j.z.a.e(fragment.requireActivity());
            progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
            progress.d(fragment.getString(R.string.submitting_verification));
            progress.c(false);
            progress.f();
            ApiService apiService = MainApplication.providerRegistry.get(ApiService.class);
            RequestBody body = RequestBody.create(fragment.viewModel.verificationFile, null);
            // Consent is sent as the text "1" when given and "0" otherwise; both request bodies
            // are created with a null media type.
            apiService.submitVerification(MultipartBody.Part.createFormData("document",
                    fragment.viewModel.verificationFile.getName(), body), RequestBody.create(
                    fragment.viewModel.consentGiven ? "1" : "0", null))
                    .enqueue(new RequestVerificationCallback(fragment, progress));
        } else {
            Toast.makeText(fragment.requireContext(), R.string.invalid_file, Toast.LENGTH_SHORT).show();
        }
    }
}
