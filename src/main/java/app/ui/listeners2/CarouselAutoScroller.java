package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.fragments.DiscoverFragment;

/**
 * This class decorates event on autoscroll of carousel in discovery screen.
 *
 * @see ViewPager2
 */
public class CarouselAutoScroller implements Runnable {

    @NonNull
    public final DiscoverFragment fragment;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Default constructor.
     *
     * @param fragment main fragment
     * @param pager    target {@link ViewPager2}
     */
    public CarouselAutoScroller(@NonNull DiscoverFragment fragment, @NonNull ViewPager2 pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    /**
     * Cycles positions 0, 1, 2 and back to 0, so it assumes three pages.
     */
    @Override
    public void run() {
        ViewPager2 pager = this.pager;
        int position = pager.getCurrentItem();

        // Select next item
        if (position < 2) {
            pager.setCurrentItem(position + 1);
        } else {
            pager.setCurrentItem(0);
        }

        // Schedule next turn
        DiscoverFragment fragment = this.fragment;
        // Each run posts a fresh scroller 7500 ms later on the fragment's handler, which drops it
        // when the fragment's view is destroyed.
        fragment.handler.postDelayed(new CarouselAutoScroller(fragment, pager), 7500L);
    }

}
