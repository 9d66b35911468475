package app.ui.listeners;

import com.drararia.drararia.activities.SuggestionsActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a follow from the suggestions list, which is ignored: the list already shows the
 * user as followed.
 */
public class FollowResponseCallback implements Callback<ResponseBody> {

    public FollowResponseCallback(SuggestionsActivity activity) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
