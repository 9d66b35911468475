/*
 * Retrofit callback that ignores the outcome of the call: failures are dropped, and a response
 * only has its status code read. The constructor keeps no reference to the fragment.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.NotificationsFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoopNotificationsCallback implements Callback<ResponseBody> {
    public NoopNotificationsCallback(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            response.code();
        }
    }
}
