package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.MainActivity;

import app.common.LoadState;

public final class LoadStateObserver implements Observer {
    public final View loadingView;
    public final View contentView;

    public LoadStateObserver(View loadingView, View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public final void onChanged(Object obj) {
        View loadingView = this.loadingView;
        View contentView = this.contentView;
        LoadState state = (LoadState) obj;
        boolean running = MainActivity.isRunning;
        // 0 is View.VISIBLE and 8 is View.GONE. Any state other than LOADED or LOADING hides both
        // views.
        loadingView.setVisibility(state == LoadState.LOADING ? 0 : 8);
        contentView.setVisibility(state == LoadState.LOADED ? 0 : 8);
    }
}
