/*
 * Runs on each load-state change of the followers list and reads the users that the fragment's
 * view model holds at that moment to decide which of the two views show.
 */
package app.common.core.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.FollowersFragment;

import java.util.List;

import app.common.LoadState;

/**
 * Shows the progress view while a page loads, and the empty text once loading ends with no user.
 */
public final class FollowersLoadStateObserver implements Observer<LoadState> {
    public final FollowersFragment fragment;
    public final TextView emptyText;
    public final View progressBar;

    public FollowersLoadStateObserver(FollowersFragment fragment, TextView emptyText, View progressBar) {
        this.fragment = fragment;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    @Override
    public void onChanged(LoadState state) {
        List<?> users = fragment.viewModel.users.getValue();
        boolean loading = state == LoadState.LOADING;
        // The empty text shows for IDLE, LOADED or ERROR alike when no users are held. For
        // example, an ERROR on the first page with users still null shows it.
        emptyText.setVisibility(!loading && (users == null || users.isEmpty()) ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
