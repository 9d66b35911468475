/*
 * Receives the user for the edit-profile screen. A successful response stores the wrapped user in
 * the view model's user LiveData and sets state to LOADED. A network failure or non-success
 * response sets state to ERROR and leaves user unchanged.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.EditProfileFragment;

import app.common.LoadState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileUserCallback implements Callback<Wrappers.Single<User>> {

    public final EditProfileFragment fragment;

    public EditProfileUserCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.state.setValue(LoadState.ERROR);
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        if (response != null && response.isSuccessful()) {
            // A successful response is expected to have a body; a null body would throw here.
            User user = response.body().data;
            // The user is set before the state, so observers reacting to LOADED can already read
            // the new user.
            fragment.viewModel.user.setValue(user);
            fragment.viewModel.state.setValue(LoadState.LOADED);
        } else {
            fragment.viewModel.state.setValue(LoadState.ERROR);
        }
    }
}
