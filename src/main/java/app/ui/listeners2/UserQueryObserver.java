package app.ui.listeners2;

import androidx.lifecycle.Observer;

import app.common.PageSource;

/**
 * The new search query is stored before the current source is invalidated, so the list reloads
 * with it. With no source yet, only the query is saved.
 */
public final class UserQueryObserver implements Observer<String> {
    public final UserListFragment fragment;

    public UserQueryObserver(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String query) {
        fragment.viewModel.repository.query = query;
        PageSource<?> source = fragment.viewModel.repository.dataSource.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
