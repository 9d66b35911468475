/*
 * Handles the reply to an avatar-removal request. A successful response clears the pending image
 * path and the loaded user's photo, flags the shared profile as outdated, and redraws the
 * fragment's image. The progress dialog's a() is called on failure and after any response,
 * successful or not.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.EditProfileFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarRemoveCallback implements Callback<ResponseBody> {

    public final EditProfileFragment fragment;
    public final j.z.a.e progressDialog;

    public AvatarRemoveCallback(EditProfileFragment fragment, j.z.a.e progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.a();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            fragment.viewModel.imagePath = null;
            // The user LiveData must already hold a value here, or getValue() returns null and
            // this line throws NullPointerException.
            fragment.viewModel.user.getValue().photo = null;
            fragment.sharedViewModel.profileOutdated = true;
            fragment.updateProfileImage();
        }
        progressDialog.a();
    }
}
