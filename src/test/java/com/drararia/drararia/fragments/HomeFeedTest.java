/*
 * Robolectric tests of the home screen's clip pager: where ad pages fall among clips, how
 * preferred languages narrow the feed, and the following tab before and after a login. home()
 * starts the backend and builds MainActivity, so a test writes any preference before it calls
 * home(). pages() waits until a slider holds a given number of pages, then reads the clip ids from
 * its adapter's differ list.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners2.AdFragment;
import app.ui.listeners2.FollowingPlaceholderFragment;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home feed's pager on the server stand-in: ad pages among the clips, the preferred languages,
 * the following tab after a login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedTest {

    private MainActivity activity;

    /**
     * The cast assumes the activity opens on the home tabs, which every test here relies on.
     */
    private PlayerTabsFragment home() {
        Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (PlayerTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The slider's list once it holds count pages: clip ids, and 0 for ad pages. */
    private List<Integer> pages(Supplier<Fragment> page, int count) throws InterruptedException {
        // A one-element array lets the lambda keep the slider it found, since a local captured by
        // a lambda must be effectively final.
        PlayerSliderFragment[] slider = new PlayerSliderFragment[1];
        settle(() -> (slider[0] = (PlayerSliderFragment) page.get()) != null
                && slider[0].viewPager != null && slider[0].viewPager.getAdapter().getItemCount() == count, 1000);
        List<Integer> ids = new ArrayList<>();
        for (Clip clip : ((PlayerSliderFragment.ClipPagerAdapter) slider[0].viewPager.getAdapter()).differ.getCurrentList()) {
            // Ad pages hold ids of 0 or below, and Math.max folds them all to 0.
            ids.add(Math.max(clip.id, 0));
        }
        return ids;
    }

    @Test
    public void anAdPageFollowsEveryIntervalOfClips() throws Exception {
        j.x.a.a.b.i.Preferences.putString(com.facebook.internal.f0.AppHelpers.ADVERTISEMENTS,
                "[{\"network\":\"mopub\",\"location\":\"player\",\"type\":\"native\",\"unit\":\"player-native\",\"interval\":4}]");
        PlayerTabsFragment tabs = home();
        // the first page of 10 clips, an ad after each 4
        assertEquals(List.of(11, 10, 9, 8, 0, 7, 6, 5, 4, 0, 3, 2), pages(() -> tabs.getChildFragmentManager().findFragmentByTag("f1"), 12));
        // Worked order: clips 11, 10, 9 and 8, then an ad at index 4, then 7, 6, 5 and 4, then an
        // ad at index 9, then 3 and 2. That makes 12 pages.
        PlayerSliderFragment slider = (PlayerSliderFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
        slider.viewPager.setCurrentItem(4, false);
        Fragment[] page = new Fragment[1];
        // ViewPager2's fragment adapter tags each page "f" plus its item id. The ad at position 4
        // is found as "f-4", so its item id is -4.
        settle(() -> (page[0] = slider.getChildFragmentManager().findFragmentByTag("f-4")) != null
                && page[0].getView() != null && page[0].getView().findViewById(R.id.ad_headline) != null, 1000);
        assertTrue(page[0] instanceof AdFragment);
        assertEquals("Ad: player-native", ((TextView) page[0].requireView().findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void thePreferredLanguagesFilterTheFeed() throws Exception {
        // commit() writes synchronously, so the setting is stored before home() builds the
        // activity. Only clips 11 and 6 must remain.
        j.x.a.a.b.i.Preferences.preferences.edit().putStringSet("preferred_languages", Set.of("fra")).commit();
        PlayerTabsFragment tabs = home();
        assertEquals(List.of(11, 6), pages(() -> tabs.getChildFragmentManager().findFragmentByTag("f1"), 2));
    }

    @Test
    public void aLoginShowsTheFollowingFeedInPlaceOfThePlaceholder() throws Exception {
        PlayerTabsFragment tabs = home();
        // The first header tab opens the pager item tagged "f0". Without a login it must be the
        // placeholder.
        tabs.requireView().findViewById(R.id.header_tab_1).performClick();
        Fragment[] following = new Fragment[1];
        settle(() -> (following[0] = tabs.getChildFragmentManager().findFragmentByTag("f0")) != null && following[0].isResumed());
        assertTrue(following[0] instanceof FollowingPlaceholderFragment);

        LoggedIn.as("alice@example.org", "Alice");
        // After the login, loadUser must bring a following feed into the placeholder's own
        // container. That is why the slider is looked up in the placeholder's child manager.
        activity.loadUser();
        // alice follows bob: his clips
        assertEquals(List.of(10, 7, 5, 2), pages(() -> following[0].getChildFragmentManager().findFragmentById(R.id.container), 4));
    }
}
