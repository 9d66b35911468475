package app.ui.listeners2;

import androidx.annotation.NonNull;

import app.common.LoadState;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class decorates request to load user profile data.
 */
public class ProfileLoadCallback implements Callback<Wrappers.Single<User>> {

    public final ProfileFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host
     */
    public ProfileLoadCallback(@NonNull ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        // A null response counts as -1; only an exact 200 is success, anything else sets ERROR.
        int code = (response != null) ? response.code() : -1;

        // Check for success
        if (code == 200) {

            // Update data model object
            fragment.profileViewModel.user.setValue(response.body().data);
            // A freshly loaded profile is no longer outdated on the shared view model.
            fragment.sharedViewModel.profileOutdated = false;

            // The user is published before LOADED, so views reacting to the loaded state already
            // find it in the view model.
            fragment.profileViewModel.loadState.setValue(LoadState.LOADED);
        } else {
            fragment.profileViewModel.loadState.setValue(LoadState.ERROR);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable error) {
        fragment.profileViewModel.loadState.setValue(LoadState.ERROR);
    }
}
