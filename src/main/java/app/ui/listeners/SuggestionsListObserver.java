package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.activities.SuggestionsActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class SuggestionsListObserver implements Observer<PagedList> {

    SuggestionsActivity.SuggestionsAdapter adapter;

    @Override
    public void onChanged(PagedList users) {
        // Each emitted paged list is handed to the adapter unchanged, null included.
        adapter.submitList(users);
    }
}
