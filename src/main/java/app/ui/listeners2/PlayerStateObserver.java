package app.ui.listeners2;

import com.drararia.drararia.fragments.PlayerSliderFragment;

/**
 * Each emitted list goes to the pager's differ. The pager then moves to the position given in the
 * fragment's arguments.
 */
public final class PlayerStateObserver implements h.r.u_2 {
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
        holder.differ.submitList(pagedList);
        // This runs on every emission, so each new list moves the pager back to the argument
        // position. Position 0 causes no call.
        int position = sliderFragment.sliderArgs.position;
        // Jump to the requested clip without animation
        if (position > 0) {
            sliderFragment.viewPager.setCurrentItem(position, false);
        }
    }
}
