package app.common.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.LoadState;

/**
 * Shows the chat once its thread has loaded, the error view when that failed and the loading view
 * while it loads.
 */
public final class MessagesStateObserver implements Observer<LoadState> {
    public final View content;
    public final View error;
    public final View loading;

    public MessagesStateObserver(View content, View error, View loading) {
        this.content = content;
        this.error = error;
        this.loading = loading;
    }

    @Override
    public void onChanged(LoadState state) {
        content.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
        error.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
