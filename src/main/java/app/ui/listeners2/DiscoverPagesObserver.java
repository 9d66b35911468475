/*
 * Fills the discover screen's challenges carousel when a list that is neither null nor empty
 * arrives. It reveals the challenges section, gives the pager a new adapter over the list, links
 * the dots indicator to the pager and schedules CarouselAutoScroller on the fragment's handler. A
 * null or empty list leaves the screen unchanged.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.fragments.DiscoverFragment;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;
import com.drararia.drararia.R;
import android.view.View;

public final class DiscoverPagesObserver implements Observer {
    public final DiscoverFragment fragment;

    public DiscoverPagesObserver(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            // getView() returns null once the fragment's view is destroyed, so this must only run
            // while the view exists.
            fragment.getView().findViewById(R.id.challenges).setVisibility(View.VISIBLE);
            ViewPager2 pager = fragment.getView().findViewById(R.id.pager);
            pager.setAdapter(new DiscoverFragment.ChallengesPagerAdapter(fragment, list));
            // Keeps one page on each side of the current page built, so neighbouring challenges
            // are ready during swipes.
            pager.setOffscreenPageLimit(1);
            fragment.getResources().getDimension(R.dimen.challenge_page_margin);
            fragment.getResources().getDimension(R.dimen.challenge_page_offset);
            ((WormDotsIndicator) fragment.getView().findViewById(R.id.indicator)).setViewPager2(pager);
            // Starts the automatic paging after a delay
            fragment.handler.postDelayed(new CarouselAutoScroller(fragment, pager), 7500L);
        }
    }
}
