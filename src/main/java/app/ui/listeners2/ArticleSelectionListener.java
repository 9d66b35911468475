/*
 * Keeps the news view model's list of selected section ids in step with a section's checkbox.
 * Checking adds the id once, and unchecking removes it. The same list is then posted back so
 * observers of selectedSectionIds are notified.
 */
package app.ui.listeners2;

import android.widget.CompoundButton;

import com.drararia.drararia.data.models.ArticleSection;
import com.drararia.drararia.fragments.NewsFragment;

import java.util.List;

public final class ArticleSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final NewsFragment.SectionAdapter adapter;
    public final ArticleSection section;

    public ArticleSelectionListener(final NewsFragment.SectionAdapter adapter, final ArticleSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        NewsFragment.SectionAdapter adapter = this.adapter;
        ArticleSection section = this.section;
        List<Integer> ids = adapter.fragment.viewModel.selectedSectionIds.getValue();
        if (isChecked && !ids.contains(section.id)) {
            ids.add(section.id);
        } else if (!isChecked && ids.contains(section.id)) {
            // Boxing to Integer selects remove(Object); remove(int) would treat the id as an
            // index, so id 3 would drop the fourth entry instead.
            ids.remove(Integer.valueOf(section.id));
        }
        adapter.fragment.viewModel.selectedSectionIds.postValue(ids);
    }
}
