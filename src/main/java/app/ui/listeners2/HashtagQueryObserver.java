/*
 * Reacts to each new search string by storing it as dataSourceFactory.query and then invalidating
 * the current HashtagDataSource.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import app.paging.HashtagDataSource;

public final class HashtagQueryObserver implements Observer {
    public final HashtagListFragment fragment;

    public HashtagQueryObserver(HashtagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        HashtagListFragment fragment = this.fragment;
        fragment.viewModel.dataSourceFactory.query = (String) obj;
        // The query is stored first; when no source exists yet, storing it is the only effect.
        HashtagDataSource source = fragment.viewModel.dataSourceFactory.dataSource.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
