package app.ui.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.LoadState;

import java.util.List;

public final class LoadingVisibilityObserver2 implements Observer {
    public final HashtagListFragment viewModel;
    public final TextView textView;
    public final View emptyView;

    public LoadingVisibilityObserver2(HashtagListFragment viewModel, TextView textView, View emptyView) {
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
        // i holds a visibility value: 0 is View.VISIBLE and 8 is View.GONE.
        int i = 0;
        if (loadState == LoadState.LOADING) {
            textView.setVisibility(View.GONE);
        } else {
            // The message is only shown when nothing was loaded.
            if (currentList != null && !currentList.isEmpty()) {
                i = 8;
            }
            textView.setVisibility(i);
        }
        // While loading, emptyView is shown and the text hidden; otherwise emptyView is hidden.
        // For example, done with 3 hashtags hides both, and done with none shows only the text.
        if (loadState != LoadState.LOADING) {
            i = 8;
        }
        view.setVisibility(i);
    }
}
