package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.LoadState;

import java.util.List;

public final class HashtagLoadingObserver implements Observer {
    public final HashtagListFragment fragment;
    public final TextView emptyTextView;
    public final View loadingView;

    public HashtagLoadingObserver(HashtagListFragment fragment, TextView emptyTextView, View loadingView) {
        this.fragment = fragment;
        this.emptyTextView = emptyTextView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        HashtagListFragment fragment = this.fragment;
        TextView emptyTextView = this.emptyTextView;
        View loadingView = this.loadingView;
        List currentList = fragment.viewModel.pagedHashtags.getValue();
        int visibility = View.VISIBLE;
        if (loadState == LoadState.LOADING) {
            emptyTextView.setVisibility(View.GONE);
        } else {
            // The message is only shown when nothing was loaded.
            if (currentList != null && !currentList.isEmpty()) {
                visibility = View.GONE;
            }
            emptyTextView.setVisibility(visibility);
        }
        // While loading, loadingView is shown and the text hidden; otherwise loadingView is hidden.
        // For example, done with 3 hashtags hides both, and done with none shows only the text.
        if (loadState != LoadState.LOADING) {
            visibility = View.GONE;
        }
        loadingView.setVisibility(visibility);
    }
}
