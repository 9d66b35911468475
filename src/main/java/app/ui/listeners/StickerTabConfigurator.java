package app.ui.listeners;

import com.drararia.drararia.data.models.StickerSection;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class StickerTabConfigurator implements j.u.b.e.y.e.b {
	public final List sections;

	public StickerTabConfigurator(List sections) {
		this.sections = sections;
	}

	@Override
	public final void a(TabLayout.Tab tab, int position) {
		// Tab text comes from the section at the same position, so the list must cover every tab
		// position.
		tab.setText(((StickerSection) sections.get(position)).name);
	}
}
