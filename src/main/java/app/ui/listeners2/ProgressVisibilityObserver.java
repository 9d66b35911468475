/*
 * Updates the clip grid's pull-to-refresh spinner, empty view and loading view from each load
 * state. During LOADING only the loading view shows. In any other state the spinner stops, the
 * loading view hides, and the empty view shows when the view model's clip list is null or empty.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.LoadState;

import com.drararia.drararia.fragments.ClipGridFragment;

import java.util.List;

public final class ProgressVisibilityObserver implements Observer {
    public final ClipGridFragment owner;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public ProgressVisibilityObserver(ClipGridFragment owner, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        if (state != LoadState.LOADING) {
            this.refreshLayout.setRefreshing(false);
        }
        // The clip list is read from the view model at the time of the emission; it does not
        // arrive with the state.
        List list = this.owner.viewModel.clips.getValue();
        if (state == LoadState.LOADING) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            // Example: LOADED with 0 clips shows the empty view, LOADED with 3 clips hides it, and
            // ERROR with a null list shows it.
            this.emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        this.loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
