package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;

import androidx.paging.DataSource;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a successful call, refreshes the message list and marks a pending refresh.
 */
public class MessagesLoadCallback implements Callback<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            response.code();
        }
        if (response != null && response.isSuccessful()) {
            // Invalidates the current message source only when one exists. threadsChanged is set
            // either way on success.
            DataSource dataSource = fragment.viewModel.dataSourceFactory.sourceLiveData.getValue();
            if (dataSource != null) {
                dataSource.invalidate();
            }
            fragment.activityViewModel.threadsChanged = true;
        }
    }

    /**
     * Failures leave both the source and the threadsChanged flag untouched.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }
}
