/*
 * Reacts to the threads screen's load state by stopping the swipe-refresh animation, toggling the
 * empty view and toggling the progress view. This observer only ever stops the refresh animation,
 * never starts it, so a swipe keeps spinning until the state leaves LOADING.
 */
package app.ui.listeners2;

import static app.common.LoadState.LOADING;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.fragments.ThreadsFragment;

import app.common.LoadState;

import java.util.List;

/**
 * Updates the threads screen for a new loading state.
 */
public final class ThreadsLoadingObserver implements Observer<LoadState> {

    @NonNull
    public final ThreadsFragment fragment;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View loadingView;

    public ThreadsLoadingObserver(@NonNull ThreadsFragment fragment, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View emptyView, @NonNull View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(LoadState state) {
        ThreadsFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;

        // Any state other than LOADING, including ERROR, ends the pull-to-refresh indicator.
        if (state != LOADING) {
            // Clear swipe refresh animation
            refreshLayout.setRefreshing(false);
        }
        // The list is read from the view model on each call rather than observed.
        List threads = fragment.viewModel.threads.getValue();

        // Adjust visibility of the empty view
        if (state == LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // For example, LOADED with a null or zero-size list shows the empty view, while LOADED
            // with items hides it.
            emptyView.setVisibility((threads == null || threads.isEmpty()) ? View.VISIBLE : View.GONE);
        }

        // Adjust visibility of progress bar
        loadingView.setVisibility((state == LOADING) ? View.VISIBLE : View.GONE);
    }
}
