package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.common.LoadState;

/**
 * While loading, the loading view shows and the message hides. Afterwards the loading view hides
 * and the message shows only when no user was found.
 */
public final class UserLoadingVisibilityObserver implements Observer<LoadState> {
    public final UserListFragment fragment;
    public final TextView emptyMessage;
    public final View loadingView;

    public UserLoadingVisibilityObserver(UserListFragment fragment, TextView emptyMessage, View loadingView) {
        this.fragment = fragment;
        this.emptyMessage = emptyMessage;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(LoadState state) {
        List<?> users = fragment.viewModel.users.getValue();
        boolean loading = state == LoadState.LOADING;
        emptyMessage.setVisibility(!loading && (users == null || users.isEmpty()) ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
