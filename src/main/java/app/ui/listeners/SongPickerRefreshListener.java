/*
 * Reloads the song list on a swipe by invalidating the current paging DataSource held by the view
 * model's factory. The paging library then builds a new source and loads again.
 */
package app.ui.listeners;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.activities.SongPickerActivity;


public final class SongPickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SongPickerActivity activity;

    public SongPickerRefreshListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        DataSource dataSource = activity.viewModel.dataSourceFactory.sourceLiveData.getValue();
        // Before any source exists the value is null, and nothing is invalidated.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

}
