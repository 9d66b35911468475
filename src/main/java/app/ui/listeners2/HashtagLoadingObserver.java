package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.LoadState;

import java.util.List;

public final class HashtagLoadingObserver implements Observer {
    public final HashtagListFragment viewModel;
    public final TextView textView;
    public final View emptyView;

    public HashtagLoadingObserver(HashtagListFragment viewModel, TextView textView, View emptyView) {
        this.viewModel = viewModel;
        this.textView = textView;
        this.emptyView = emptyView;
    }

    @Override
    public void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        HashtagListFragment viewModel = this.viewModel;
        TextView textView = this.textView;
        View view = this.emptyView;
        List currentList = viewModel.viewModel.pagedHashtags.getValue();
        int visibility = View.VISIBLE;
        if (loadState == LoadState.LOADING) {
            textView.setVisibility(View.GONE);
        } else {
            // The message is only shown when nothing was loaded.
            if (currentList != null && !currentList.isEmpty()) {
                visibility = View.GONE;
            }
            textView.setVisibility(visibility);
        }
        // While loading, emptyView is shown and the text hidden; otherwise emptyView is hidden.
        // For example, done with 3 hashtags hides both, and done with none shows only the text.
        if (loadState != LoadState.LOADING) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }
}
