/*
 * On swipe-to-refresh in the player slider, invalidates the source currently published in the
 * factory's sourceLiveData so paging reloads; if none has been published yet, the gesture does
 * nothing.
 */
package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.PlayerClipDataSource;

import com.drararia.drararia.fragments.PlayerSliderFragment;

public final class PlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayerSliderFragment fragment;

    public PlayerRefreshListener(PlayerSliderFragment playerSliderFragment) {
        this.fragment = playerSliderFragment;
    }

    @Override
    public final void onRefresh() {
        // getValue reads the latest published source without observing it.
        PlayerClipDataSource source = this.fragment.viewModel.dataSourceFactory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
