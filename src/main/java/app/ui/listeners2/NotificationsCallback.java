/*
 * Retrofit callback that reloads the notifications list after a successful call. It holds the
 * fragment so that it can look up the view model's current data source when the response arrives.
 * Unsuccessful responses and failures change nothing.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.NotificationsFragment;

import app.paging.NotificationDataSource;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<ResponseBody> {
    public final NotificationsFragment fragment;

    public NotificationsCallback(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            response.code();
        }
        // isSuccessful is true only for codes from 200 to 299; for example, 204 triggers a reload
        // and 404 does not.
        if (response != null && response.isSuccessful()) {
            NotificationDataSource source = this.fragment.viewModel.dataSourceFactory.sourceLiveData.getValue();
            // The live data may not hold a source yet; then there is nothing to invalidate.
            if (source != null) {
                source.invalidate();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
