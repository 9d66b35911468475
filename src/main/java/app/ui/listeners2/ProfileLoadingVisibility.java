package app.ui.listeners2;

import static app.common.LoadState.LOADED;
import static app.common.LoadState.LOADING;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.common.LoadState;

/**
 * This {@link Observer} class updates profile form visibility depending on loading state.
 */
public final class ProfileLoadingVisibility implements Observer<LoadState> {

    @NonNull
    public final View loadingView;

    @NonNull
    public final View contentView;

    public ProfileLoadingVisibility(@NonNull View loadingView, @NonNull View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Any state other than LOADING or LOADED, such as
     * ERROR, hides both views.
     */
    @Override
    public void onChanged(LoadState state) {
        View loadingView = this.loadingView;
        View contentView = this.contentView;

        // Show either the progress view or the content
        loadingView.setVisibility((state == LOADING) ? View.VISIBLE : View.GONE);
        contentView.setVisibility((state == LOADED) ? View.VISIBLE : View.GONE);

    }
}
