package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;

import app.common.core.data.MessagesDataSource;

import okhttp3.ResponseBody;

/**
 * After a successful call, refreshes the message list and marks a pending refresh.
 */
public class MessagesLoadCallback implements u.f_2<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(u.d<ResponseBody> call, u.a0<ResponseBody> response) {
        if (response != null) {
            response.a();
        }
        if (response != null && response.b()) {
            // Invalidates the current message source only when one exists. threadsChanged is set
            // either way on success.
            MessagesDataSource dataSource = fragment.viewModel.dataSource.sourceLiveData.getValue();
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
    public void a(u.d<ResponseBody> call, Throwable throwable) {
    }
}
