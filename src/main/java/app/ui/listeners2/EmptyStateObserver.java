/*
 * Observes the threads load state and switches the empty and loading views. While loading, the
 * empty view is hidden and the loading view shown. Otherwise the loading view is hidden, and the
 * empty view shows only when the fragment's current thread list is null or empty.
 */
package app.ui.listeners2;

import android.view.View;

import app.common.LoadState;

import com.drararia.drararia.fragments.ThreadsFragment;

import java.util.List;
import androidx.lifecycle.Observer;

public final class EmptyStateObserver implements Observer {
    public final ThreadsFragment fragment;
    public final View emptyView;
    public final View loadingView;

    public EmptyStateObserver(ThreadsFragment fragment, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        ThreadsFragment fragment = this.fragment;
        View empty = this.emptyView;
        View loading = this.loadingView;
        LoadState loadState = (LoadState) obj;
        // The list is read once per state change and is not observed here, so a list that changes
        // later without a new load state leaves the empty view as it is.
        List list = fragment.viewModel.threads.getValue();
        if (loadState == LoadState.LOADING) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        loading.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
