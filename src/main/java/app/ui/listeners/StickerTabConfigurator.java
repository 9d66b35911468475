/*
 * Sets each tab's title from the sticker section at the same position when a TabLayoutMediator
 * builds the tabs.
 */
package app.ui.listeners;

import com.drararia.drararia.data.models.StickerSection;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class StickerTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final List sections;

	public StickerTabConfigurator(List sections) {
		this.sections = sections;
	}

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int position) {
		// The list must hold StickerSection items and have at least position + 1 entries, or the
		// cast or the get call throws.
		tab.setText(((StickerSection) sections.get(position)).name);
	}
}
