/*
 * Titles tabs for a TabLayoutMediator: positions 0 and 1 use string resources, and position 2 uses
 * a fixed "News" text.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.PlayerTabsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drararia.drararia.R;

public final class PlayerTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final PlayerTabsFragment playerTabsFragment;

    public PlayerTabConfigurator(PlayerTabsFragment playerTabsFragment) {
        this.playerTabsFragment = playerTabsFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        PlayerTabsFragment playerTabsFragment = this.playerTabsFragment;
        // Positions outside 0 to 2 keep this empty string, so a fourth page would get a blank tab
        // title.
        String title = "";
        if (position == 0) {
            title = playerTabsFragment.getString(R.string.following);
        } else if (position == 1) {
            title = playerTabsFragment.getString(R.string.for_you);
        } else if (position == 2) {
            // A literal rather than a resource, so unlike the other two titles it does not follow
            // the app's translations.
            title = "News";
        }
        tab.setText(title);
    }
}
