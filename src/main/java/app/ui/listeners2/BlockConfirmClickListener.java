/*
 * Handles the positive button of a block confirmation on a profile. The dialog closes first, then
 * the blockUser request is queued. On a successful response, the same User object gets blocking
 * set to true and is posted back to the profile view model's LiveData so its observers redraw.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

import app.api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms blocking the profile's user: once the server has blocked them, the profile shows them
 * as blocked and its pages load again without their clips.
 */
public final class BlockConfirmClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public BlockConfirmClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The user is read when the button is pressed, so the request targets whoever the profile
        // shows at that moment.
        User user = fragment.profileViewModel.user.getValue();
        MainApplication.providerRegistry.get(ApiService.class).blockUser(user.id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    user.blocking = true;
                    // setValue gets the same object it already holds, so observers are triggered
                    // again and read the new blocking flag.
                    fragment.profileViewModel.user.setValue(user);
                }
            }

            // A failed call is ignored: the user stays unblocked and nothing is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
