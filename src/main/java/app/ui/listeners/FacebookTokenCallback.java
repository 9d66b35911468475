package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a successful, non-null response, hands it to FacebookTokenSaveRunnable on the activity's
 * handler. Failures are ignored.
 */
public class FacebookTokenCallback implements Callback<Token> {
    public final MainActivity activity;

    public FacebookTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        if (response != null && response.isSuccessful()) {
            activity.handler.post(new FacebookTokenSaveRunnable(this, response));
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {}
}
