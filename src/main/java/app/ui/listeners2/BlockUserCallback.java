package app.ui.listeners2;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class removes block on messages from chosen user.
 */
public class BlockUserCallback implements Callback<ResponseBody> {

    public final ProfileFragment fragment;
    public final User user;

    public BlockUserCallback(@NonNull ProfileFragment fragment, @NonNull User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Check for success
        if (response != null && response.isSuccessful()) {

            // Update UI to reflect non-blocked user
            user.blocking = false;
            // The user object given at request time is changed and posted again, so observers
            // refresh with blocking cleared.
            fragment.profileViewModel.user.setValue(user);

            // The chat opens only after a successful response; failures and error codes leave
            // profile and screen unchanged and show a short error.
            fragment.openChatThread();
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }

}
