package app.ui.listeners;

import android.widget.CompoundButton;

import com.drararia.drararia.activities.SongPickerActivity;
import com.drararia.drararia.data.models.SongSection;

import java.util.List;

/**
 * Adds a section id to the selection when its box is checked and removes it when unchecked.
 */
public final class SongPickerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SongPickerActivity.SectionAdapter owner;
    public final SongSection song;

    public SongPickerCheckedListener(SongPickerActivity.SectionAdapter owner, SongSection song) {
        this.owner = owner;
        this.song = song;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        List<Integer> selectedIds = owner.activity.viewModel.selectedSectionIds.getValue();
        // The contains checks keep the list free of duplicate ids.
        if (isChecked && !selectedIds.contains(song.id)) {
            selectedIds.add(Integer.valueOf(song.id));
        } else if (!isChecked && selectedIds.contains(song.id)) {
            // Boxing matters here: remove(int) would remove by index, not by id.
            selectedIds.remove(Integer.valueOf(song.id));
        }
        // The list is changed in place, so it is set again to notify observers.
        owner.activity.viewModel.selectedSectionIds.setValue(selectedIds);
    }

}
