/*
 * Reloads the thread through the fragment's loadThread once a request succeeds; failed responses
 * and network failures do nothing.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesReadCallback implements Callback<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesReadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            response.code();
        }
        // isSuccessful is true for HTTP codes 200 to 299, and the null check comes first.
        if (response != null && response.isSuccessful()) {
            MessagesFragment fragment = this.fragment;
            fragment.loadThread();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }
}
