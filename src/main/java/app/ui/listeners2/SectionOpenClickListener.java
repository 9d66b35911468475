/*
 * Opens the tapped clip section through the static DiscoverFragment.openSection, passing the
 * adapter's fragment together with the section name and id captured when the listener was made.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.data.models.ClipSection;
import com.drararia.drararia.fragments.DiscoverFragment;

public final class SectionOpenClickListener implements View.OnClickListener {
    public final DiscoverFragment.SectionAdapter owner;
    public final ClipSection section;

    public SectionOpenClickListener(DiscoverFragment.SectionAdapter owner, ClipSection section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        DiscoverFragment.SectionAdapter adapter = owner;
        ClipSection section = this.section;
        DiscoverFragment.openSection(adapter.fragment, section.name, section.id);
    }
}
