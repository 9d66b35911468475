/*
 * TabLayoutMediator strategy that labels each tab from a fixed table of string resources, indexed
 * by page position.
 */
package app.ui.listeners2;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.ProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the profile's pages: clips, liked, saved, drafts.
 */
public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The order matches pager positions 0 to 3; for example, position 2 gets profile_tab_saved.
     */
    public static final int[] TITLES = {R.string.profile_tab_clips, R.string.profile_tab_liked, R.string.profile_tab_saved, R.string.profile_tab_drafts};

    public final ProfileFragment fragment;

    public ProfileTabConfigurator(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position of 4 or more throws ArrayIndexOutOfBoundsException, so the pager must have at
        // most four pages.
        tab.setText(TITLES[position]);
    }
}
