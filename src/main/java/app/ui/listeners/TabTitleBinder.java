/*
 * Titles the tabs of a paged layout: position 0 reads suggested and every other position reads
 * library, through one shared stateless instance.
 */
package app.ui.listeners;

import com.drararia.drararia.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public static final TabTitleBinder instance = new TabTitleBinder();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.suggested : R.string.library);
    }
}
