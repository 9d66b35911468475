package app.core.main.ui;

import com.drararia.drararia.fragments.SearchFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shares the text typed in the search box with the result lists, through the activity's view
 * model. It may run off the main thread.
 */
public final class SearchQueryListener implements Consumer<TextViewAfterTextChangeEvent> {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        fragment.mainViewModel.searchQuery.postValue(String.valueOf(event.getEditable()));
    }
}
