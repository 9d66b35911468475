/*
 * On swipe-to-refresh, invalidates the NotificationDataSource held in the fragment view model's
 * sourceLiveData so paging reloads; while that LiveData has no value, the refresh does nothing.
 */
package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.NotificationDataSource;

import com.drararia.drararia.fragments.NotificationsFragment;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public NotificationRefreshListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        NotificationDataSource source = this.fragment.viewModel.dataSourceFactory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
