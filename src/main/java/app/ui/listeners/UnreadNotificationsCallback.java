package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.UnreadNotifications;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the number of unread notifications into the main screen's state. A failed request leaves
 * the number as it was.
 */
public final class UnreadNotificationsCallback implements Callback<UnreadNotifications> {
    public final MainActivity.MainViewModel viewModel;

    public UnreadNotificationsCallback(MainActivity.MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<UnreadNotifications> call, Response<UnreadNotifications> response) {
        if (response.isSuccessful()) {
            viewModel.unreadNotifications.setValue(response.body().count);
        }
    }

    @Override
    public void onFailure(Call<UnreadNotifications> call, Throwable t) {
    }
}
