/*
 * Adds this row's section id to the view model's selected-section list when its box is checked, or
 * removes it when unchecked. The list is then set back on the LiveData so its observers see the
 * change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.drararia.drararia.activities.SongPickerActivity;
import com.drararia.drararia.data.models.SongSection;

import java.util.List;

public final class SongPickerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SongPickerActivity.SectionAdapter adapter;
    public final SongSection section;

    public SongPickerCheckedListener(SongPickerActivity.SectionAdapter adapter, SongSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        List<Integer> selectedIds = adapter.activity.viewModel.selectedSectionIds.getValue();
        // The contains checks keep duplicates out and turn a repeated event into no change.
        if (isChecked && !selectedIds.contains(section.id)) {
            selectedIds.add(Integer.valueOf(section.id));
        } else if (!isChecked && selectedIds.contains(section.id)) {
            // Integer.valueOf forces remove(Object); a bare int would call remove(int index) and
            // drop the entry at that position instead.
            selectedIds.remove(Integer.valueOf(section.id));
        }
        adapter.activity.viewModel.selectedSectionIds.setValue(selectedIds);
    }

}
