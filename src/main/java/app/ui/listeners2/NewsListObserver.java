package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import com.drararia.drararia.fragments.NewsFragment;

import java.util.List;

/**
 * This class passes a new list of section ids to the data source factory and invalidates the current data source.
 */
public final class NewsListObserver implements Observer<List> {

    @NonNull
    public final NewsFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host fragment
     */
    public NewsListObserver(@NonNull NewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The list is stored on the factory before the current source is invalidated, so the reload
     * that follows does not see the old list. With no source yet, the list is only stored.
     */
    @Override
    public void onChanged(List newsArticles) {
        NewsFragment fragment = this.fragment;

        // Set new section list
        fragment.viewModel.articleDataSource.sections = newsArticles;

        // Reload the current data source
        DataSource source = fragment.viewModel.articleDataSource.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
