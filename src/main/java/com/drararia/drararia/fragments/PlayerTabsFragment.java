package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.ui.listeners2.FollowingPlaceholderFragment;
import app.ui.listeners2.PlayerTabConfigurator;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts three player pages in a pager that always opens on the middle page (index 1). Swiping is
 * off, so only the three header titles switch pages.
 */
public class PlayerTabsFragment extends Fragment
{
    public MainActivity.MainViewModel sharedViewModel;

    public class TabsPagerAdapter extends FragmentStateAdapter
    {
        public TabsPagerAdapter(@NonNull Fragment fragment)
        {
            super(fragment);
        }

        /**
         * Positions are fixed. 0 is the following feed, or a placeholder when logged out. 1 is the
         * default slider. 2 is news.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position)
        {
            Bundle bundle = null;
            Fragment fragment;
            if (position == 0)
            {
                // Login state is read only when this page's fragment is created, not on every
                // display.
                if (!sharedViewModel.isLoggedIn())
                    return new FollowingPlaceholderFragment();

                bundle = new Bundle();
                bundle.putBoolean("following", true);
                fragment = new PlayerSliderFragment();
            }
            else if (position == 2)
                return new NewsFragment();
            else
                fragment = new PlayerSliderFragment();

            // Page 1 gets a null "params" bundle, while page 0 gets one with "following" set. The
            // slider tells the two apart this way.
            Bundle bundle0 = new Bundle();
            bundle0.putBundle("params", bundle);
            fragment.setArguments(bundle0);
            return fragment;
        }

        @Override
        public int getItemCount()
        {
            // Must stay equal to the number of header titles and to the positions handled in
            // createFragment.
            return 3;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle)
    {
        final View view = layoutInflater.inflate(
                R.layout.fragment_player_tabs,
                viewGroup,
                false
        );
        return view;
    }

    /**
     * Dims both given titles. The caller sets the selected title to white itself.
     */
    public static void dimTabTitles(
            PlayerTabsFragment playerTabsFragment,
            TextView first,
            TextView second)
    {
        first.setTextColor(0xFFCACCD1);
        second.setTextColor(0xFFCACCD1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        final ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new TabsPagerAdapter(this));
        // Jumps to page 1 without animation so the first frame already shows the middle page.
        pager.setCurrentItem(1, false);
        pager.setUserInputEnabled(false);

        final TabLayout tabLayout = view.findViewById(R.id.tabs);

        final TextView tab2 = view.findViewById(R.id.header_tab_2);
        final TextView tab1 = view.findViewById(R.id.header_tab_1);
        final TextView tab3 = view.findViewById(R.id.header_tab_3);

        tab1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Tapping the title of the page already shown does nothing, so colours are not
                // re-applied.
                if (pager.getCurrentItem() != 0)
                {
                    tab1.setTextColor(0xFFFFFFFF);
                    dimTabTitles(PlayerTabsFragment.this, tab2, tab3);
                    pager.setCurrentItem(0);
                }
            }
        });
        tab2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (pager.getCurrentItem() != 1)
                {
                    tab2.setTextColor(0xFFFFFFFF);
                    dimTabTitles(PlayerTabsFragment.this, tab1, tab3);
                    pager.setCurrentItem(1);
                }
            }
        });
        tab3.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (pager.getCurrentItem() != 2)
                {
                    tab3.setTextColor(0xFFFFFFFF);
                    dimTabTitles(PlayerTabsFragment.this, tab2, tab1);
                    pager.setCurrentItem(2);
                }
            }
        });

        new TabLayoutMediator(tabLayout, pager, new PlayerTabConfigurator(this)).attach();
    }

}
