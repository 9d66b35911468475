/*
 * Ends a call returning a raw ResponseBody without changing any state: a response only has its
 * status code read, a failure is ignored, and the fragment argument is not stored.
 */
package app.ui.listeners2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SilentBodyCallbackAlt implements Callback<ResponseBody> {

    public SilentBodyCallbackAlt(ClipDetailFragment fragment) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            response.code();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
