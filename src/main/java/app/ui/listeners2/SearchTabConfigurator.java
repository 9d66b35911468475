/*
 * Labels tabs for TabLayoutMediator: position 0 gets the users title and every other position the
 * hashtags title, so position 2 would also read hashtags.
 */
package app.ui.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drararia.drararia.R;

public final class SearchTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final SearchTabConfigurator INSTANCE = new SearchTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.users : R.string.hashtags);
    }
}
