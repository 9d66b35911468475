/*
 * Maps each load state of the comments screen onto two views. While the state is LOADING, the
 * progress view shows and the empty view hides. In any other state, the progress view hides and
 * the empty view shows only when the fragment's comment list is null or empty.
 */
package app.ui.listeners2;

import static app.common.LoadState.LOADING;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.CommentsFragment;

import java.util.List;

import app.common.LoadState;

/**
 * Updates the empty and progress views of {@link CommentsFragment} for a new loading state.
 */
public final class CommentsEmptyObserver implements Observer<LoadState> {

    @NonNull
    public final CommentsFragment fragment;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View loadingView;

    /**
     * Default constructor.
     */
    public CommentsEmptyObserver(@NonNull CommentsFragment fragment, @NonNull View emptyView, @NonNull View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(LoadState state) {
        CommentsFragment fragment = this.fragment;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        // The list is read fresh on every state change rather than observed, so it must already be
        // set when the state leaves LOADING for the empty view to match it.
        List comments = fragment.viewModel.comments.getValue();

        // Adjust visibility of the empty view
        if (state == LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(((comments == null) || (comments.isEmpty())) ? View.VISIBLE : View.GONE);
        }

        // Adjust visibility of progress bar
        loadingView.setVisibility((state == LOADING) ? View.VISIBLE : View.GONE);
    }
}
