package app.ui.listeners2;

import android.view.View;

import app.common.LoadState;

import com.drararia.drararia.fragments.ThreadsFragment;

import java.util.List;
import androidx.lifecycle.Observer;

/**
 * While LOADING, the first view is hidden and the second shown. After loading, the first view
 * shows only if the thread list is null or empty.
 */
public final class EmptyStateObserver implements Observer {
    public final ThreadsFragment holder;
    public final View loadingView;
    public final View emptyView;

    public EmptyStateObserver(ThreadsFragment threadsFragment, View view, View view2) {
        this.holder = threadsFragment;
        this.loadingView = view;
        this.emptyView = view2;
    }

    @Override
    public final void onChanged(Object obj) {
        ThreadsFragment fragment = this.holder;
        View loading = this.loadingView;
        View empty = this.emptyView;
        LoadState loadState = (LoadState) obj;
        // The current list is read at the moment of the change; a null value counts as empty.
        List list = fragment.viewModel.threads.getValue();
        if (loadState == LoadState.LOADING) {
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        empty.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
