package app.ui.listeners2;

import static com.drararia.drararia.common.LoadingState.LOADED;
import static com.drararia.drararia.common.LoadingState.LOADING;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drararia.drararia.common.LoadingState;

/**
 * This {@link Observer} class updates profile form visibility depending on loading state.
 */
public final class ProfileLoadingVisibility implements Observer<LoadingState> {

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
    public void onChanged(LoadingState state) {
        View loadingView = this.loadingView;
        View contentView = this.contentView;

        // Show either the progress view or the content
        loadingView.setVisibility((state == LOADING) ? 0 : 8);
        contentView.setVisibility((state == LOADED) ? 0 : 8);

    }
}
