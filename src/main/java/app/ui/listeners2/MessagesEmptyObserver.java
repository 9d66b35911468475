/*
 * Sets the messages screen's empty and progress views from a load state. During LOADING only the
 * progress view is visible. For every other state the progress view is hidden, and the empty view
 * appears when the view model's message list is null or has no items.
 */
package app.ui.listeners2;

import static app.common.LoadState.LOADING;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.MessagesFragment;

import java.util.List;

import app.common.LoadState;

/**
 * Updates the empty and progress views of {@link MessagesFragment} for a new loading state.
 */
public final class MessagesEmptyObserver implements Observer<LoadState> {

    @NonNull
    public final MessagesFragment fragment;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View loadingView;

    /**
     * Default constructor.
     */
    public MessagesEmptyObserver(@NonNull MessagesFragment fragment, @NonNull View emptyView, @NonNull View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(LoadState state) {
        MessagesFragment fragment = this.fragment;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        // The list is read at each state change instead of being observed, so it must already be
        // updated when the state stops being LOADING; for example, LOADED with zero messages shows
        // the empty view.
        List messages = fragment.viewModel.messages.getValue();

        // Adjust visibility of the empty view
        if (state == LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(((messages == null) || (messages.isEmpty())) ? View.VISIBLE : View.GONE);
        }

        // Adjust visibility of progress bar
        loadingView.setVisibility((state == LOADING) ? View.VISIBLE : View.GONE);
    }
}
