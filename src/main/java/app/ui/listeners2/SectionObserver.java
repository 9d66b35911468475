/*
 * Observer that passes every PagedList of article sections it receives to the NewsFragment section
 * adapter given at construction; it holds no other state.
 */
package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.data.models.ArticleSection;
import com.drararia.drararia.fragments.NewsFragment;
import androidx.lifecycle.Observer;

/**
 * Hands each new page list of sections to the section chips.
 */
public final class SectionObserver implements Observer<PagedList<ArticleSection>> {
    public final NewsFragment.SectionAdapter adapter;

    public SectionObserver(NewsFragment.SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<ArticleSection> sections) {
        // The list reaches the adapter unchanged, so a null or empty list is handled by the
        // adapter, not here.
        adapter.submitList(sections);
    }
}
