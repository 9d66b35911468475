/*
 * On a swipe-to-refresh gesture, invalidates the thread list's current paging data source so that
 * the paging library discards it.
 */
package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.fragments.ThreadsFragment;

/**
 * This {@link SwipeRefreshLayout.OnRefreshListener} decorates refresh callback in {@link ThreadsFragment}.
 *
 * @see SwipeRefreshLayout
 */
public final class ThreadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

@NonNull
public final ThreadsFragment fragment;

        public ThreadsRefreshListener(@NonNull ThreadsFragment fragment)        {
        this.fragment = fragment;
        }

@Override
public void onRefresh() {
        ThreadsFragment fragment = this.fragment;
        DataSource source = fragment.viewModel.sourceFactory.sourceLiveData.getValue();

      // If no data source has been created yet, the gesture triggers no reload from here, and the
      // spinner stays until the load state leaves LOADING.
      if (source != null) {
        source.invalidate();
      }

      }
 }
