/*
 * Accepts a profile fragment but keeps no reference to it, and both callback methods are empty, so
 * a request using it ignores its response and any failure.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.ProfileFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback whose responses are not used.
 */
public class ProfileFetchCallback implements Callback<ResponseBody> {

    public ProfileFetchCallback(ProfileFragment profileFragment) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }
}
