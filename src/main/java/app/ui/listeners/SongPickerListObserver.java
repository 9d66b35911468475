/*
 * Forwards each paged list of song picker sections emitted by the observed LiveData to the
 * activity's section adapter.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.drararia.drararia.activities.SongPickerActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class SongPickerListObserver implements Observer<PagedList> {

    /**
     * The adapter is fixed at construction, so each observer feeds exactly one adapter.
     */
    SongPickerActivity.SectionAdapter adapter;

    @Override
    public void onChanged(PagedList sectionItems) {
        // Each emitted paged list is handed to the adapter unchanged, null included.
        adapter.submitList(sectionItems);
    }
}
