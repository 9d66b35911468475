package app.ui.listeners2;

import com.drararia.drararia.fragments.PlayerSliderFragment;
import androidx.lifecycle.Observer;

/**
 * Each emitted list goes to the pager's differ. With the first list, the pager then moves to the
 * position given in the fragment's arguments.
 */
public final class PlayerStateObserver implements Observer {
    public final PlayerSliderFragment sliderFragment;
    public final PlayerSliderFragment.ClipPagerAdapter pagerAdapter;

    public PlayerStateObserver(PlayerSliderFragment playerSliderFragment, PlayerSliderFragment.ClipPagerAdapter pagerAdapter) {
        this.sliderFragment = playerSliderFragment;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerSliderFragment sliderFragment = this.sliderFragment;
        PlayerSliderFragment.ClipPagerAdapter holder = this.pagerAdapter;
        androidx.paging.PagedList pagedList = (androidx.paging.PagedList) obj;
        // The list is submitted before the jump, so the adapter already holds the new list when
        // the position is set.
        boolean firstList = holder.differ.getCurrentList() == null;
        holder.differ.submitList(pagedList);
        // Only the adapter's first list moves the pager to the argument position; a later one (a
        // refresh) leaves the user on the clip they are at. Position 0 causes no call.
        int position = sliderFragment.sliderArgs.position;
        // Jump to the requested clip without animation
        if (position > 0 && firstList) {
            sliderFragment.viewPager.setCurrentItem(position, false);
        }
    }
}
