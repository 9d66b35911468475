/*
 * Handles the reply to a profile save. Success marks the shared profile as outdated and goes back,
 * and a 422 passes the parsed error body to EditProfileFragment.showErrors. Every response code,
 * and onFailure too, ends with a() on the j.z.a.e object.
 */
package app.ui.listeners2;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.EditProfileFragment;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileSaveCallback implements Callback<ResponseBody> {
    public final EditProfileFragment fragment;
    public final j.z.a.e callback;

    public EditProfileSaveCallback(EditProfileFragment fragment, j.z.a.e callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            if (response.isSuccessful()) {
                // The flag is set before goBack(), so it is already true when the previous screen
                // comes back.
                this.fragment.sharedViewModel.profileOutdated = true;
                ((MainActivity) this.fragment.requireActivity()).goBack();
            } else if (response.code() == 422) {
                // 422: the error body lists the rejected fields
                try {
                    // A missing error body or text that is not valid JSON throws and is swallowed,
                    // so no field errors show, but a() below still runs.
                    String errorBody = response.errorBody().string();
                    EditProfileFragment.showErrors(this.fragment, new JSONObject(errorBody));
                } catch (Exception ignored) {
                }
            }
        }
        this.callback.a();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.callback.a();
    }
}
