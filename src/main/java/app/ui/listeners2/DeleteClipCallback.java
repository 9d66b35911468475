/*
 * Retrofit callback for a delete request. Each outcome calls a() on the given progress object, and
 * a reply with code 200 also posts a RefreshEvent on the default EventBus.
 */
package app.ui.listeners2;

import app.events.RefreshEvent;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ConfirmDeleteDialogFragment argument is not kept. Only a code of 200 posts a RefreshEvent.
 */
public class DeleteClipCallback implements Callback<ResponseBody> {
    public final j.z.a.e progress;

    public DeleteClipCallback(ConfirmDeleteDialogFragment fragment, j.z.a.e progress) {
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null response maps to -1 and is treated like any other code that is not 200; other
        // success codes such as 204 post nothing.
        int code = response != null ? response.code() : -1;
        progress.a();
        if (code == 200) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progress.a();
    }
}
