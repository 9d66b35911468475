/*
 * Robolectric tests of the news tab and of the ads shown in the news list and the player. Each
 * test configures ads with a JSON list stored before the activity is built. news() opens the home
 * tabs, taps the third header tab and keeps the NewsFragment in a field. list() and rows() read
 * that fragment's views. rows() unwraps the animation adapter to reach the articles, and it prints
 * an ad row as "ad" because ad rows are articles with the ad flag set.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.Backend;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.InterstitialAdActivity;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Article;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.JsonObject;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's news tab on the server stand-in's articles, and the ads of the news and the player.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private MainActivity activity;
    /**
     * Set by news(), so list() and rows() work only after a test has called news().
     */
    private NewsFragment fragment;

    /** Stores the advertisement settings, then opens the home screen. */
    private PlayerTabsFragment home(String advertisements) {
        Backend.start();
        // The ad settings are written before the activity is built, so the screens find them from
        // the start.
        j.x.a.a.b.i.Preferences.putString(com.facebook.internal.f0.AppHelpers.ADVERTISEMENTS, advertisements);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (PlayerTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home screen's news tab. */
    private void news(String advertisements) throws InterruptedException {
        PlayerTabsFragment tabs = home(advertisements);
        tabs.requireView().findViewById(R.id.header_tab_3).performClick();
        // The news tab is the pager item tagged "f2", although its header button is the third.
        settle(() -> (fragment = (NewsFragment) tabs.getChildFragmentManager().findFragmentByTag("f2")) != null && fragment.isResumed(), 1000);
    }

    private RecyclerView list(int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The rows of the list: article titles, and "ad" for ad rows. */
    private List<String> rows() {
        // The list's adapter is an AnimationAdapter wrapping the ArticleAdapter, and
        // getWrappedAdapter reaches the one holding the data.
        NewsFragment.ArticleAdapter adapter = (NewsFragment.ArticleAdapter) ((AnimationAdapter) list(R.id.result_list).getAdapter()).getWrappedAdapter();
        List<String> rows = new ArrayList<>();
        // A null current list gives no rows instead of an exception, so waits can poll before the
        // first load.
        if (adapter.getCurrentList() != null) {
            for (Article article : adapter.getCurrentList()) rows.add(article.ad ? "ad" : article.title);
        }
        return rows;
    }

    @Test
    public void listsTheServersArticlesAndASectionChipNarrowsThem() throws Exception {
        // "[]" configures no ads, so only articles are listed.
        news("[]");
        // Waits for the 3 articles and the 2 section chips together, so the chip tapped below
        // exists.
        settle(() -> rows().size() == 3 && list(R.id.section_list).getChildCount() == 2, 1000);
        assertEquals(List.of("City opens a new dance hall", "Cats rule the feed", "Five tips for better clips"), rows());

        TextView tech = (TextView) list(R.id.section_list).getChildAt(1);
        assertEquals("Tech", tech.getText().toString());
        tech.performClick();
        // Tapping the second chip keeps only its 2 articles, in the same order as before.
        settle(() -> rows().size() == 2, 1000);
        assertEquals(List.of("Cats rule the feed", "Five tips for better clips"), rows());
    }

    @Test
    public void aCheckedSectionStaysSelectedWhenItsChipIsShownAgainForAnotherSection() throws Exception {
        // Adds article sections until there are 12 chips, enough that scrolling sideways rebinds a
        // chip view to another section.
        List<JsonObject> added = Backend.addSections("article_sections", 12);
        try {
            news("[]");
            RecyclerView chips = list(R.id.section_list);
            settle(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 12 && chips.getChildCount() > 0, 1000);
            TextView local = (TextView) chips.getChildAt(0);
            local.performClick();
            // Tapping the first chip selects section id 1.
            assertEquals(List.of(1), fragment.viewModel.selectedSectionIds.getValue());
            // Scrolls 100 pixels at a time, at most 30 times, until the same TextView shows
            // another section's name. Idling the looper lets each layout pass run.
            for (int step = 0; step < 30 && local.getText().toString().equals("Local"); step++) {
                chips.scrollBy(100, 0);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(local.getText().toString().equals("Local"));
            // Rebinding the chip must leave the selection unchanged, still [1].
            assertEquals(List.of(1), fragment.viewModel.selectedSectionIds.getValue());
        } finally {
            added.clear();
        }
    }

    @Test
    public void anArticleOpensInTheAppAndTheNextTapShowsTheImageAdWhichCloses() throws Exception {
        // The ad image is served by the backend, on the port it reports.
        String image = "http://localhost:" + Backend.start().port() + "/media/clip.png";
        // A custom interstitial with interval 1, an image and a link, shown in place of the second
        // article tap.
        news("[{\"network\":\"custom\",\"location\":\"news\",\"type\":\"interstitial\",\"interval\":1,"
                + "\"image\":\"" + image + "\",\"link\":\"https://example.org/ad\"}]");
        settle(() -> list(R.id.result_list).findViewHolderForAdapterPosition(0) != null, 1000);
        NewsFragment.ArticleViewHolder row = (NewsFragment.ArticleViewHolder) list(R.id.result_list).findViewHolderForAdapterPosition(0);

        // The first tap opens the article in the in-app web page: its URL goes to the WebView and
        // its title to the header.
        row.title.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragment_web_page, activity.navController.getCurrentDestination().getId());
        assertEquals("https://example.org/news/3", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("City opens a new dance hall", ((TextView) activity.findViewById(R.id.tournaments_ui_title_text)).getText().toString());

        // back in the news, the interval is 1: the second tap shows the ad in place of the article
        activity.onBackPressed();
        settle(() -> fragment.getView() != null && list(R.id.result_list).findViewHolderForAdapterPosition(0) != null, 1000);
        row = (NewsFragment.ArticleViewHolder) list(R.id.result_list).findViewHolderForAdapterPosition(0);
        // Tapping the snippet counts as an article tap too. With interval 1 this second tap starts
        // the interstitial activity instead of the web page.
        row.snippet.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        // The started intent is replayed into a real InterstitialAdActivity, so its image and
        // close button can be clicked.
        InterstitialAdActivity ad = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup().get();
        assertFalse(ad.isFinishing());
        ad.findViewById(R.id.image).performClick();
        // Tapping the image must open the ad's link.
        assertEquals("https://example.org/ad", shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.close_button).performClick();
        // The close button must finish the activity.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theBannerComesFromTheNetworkInTheSettingsAndNativeAdsFollowEachPage() throws Exception {
        // A banner from one network and native rows every 2 articles from another, both for the
        // news location.
        news("[{\"network\":\"facebook\",\"location\":\"news\",\"type\":\"banner\",\"unit\":\"news-banner\"},"
                + "{\"network\":\"mopub\",\"location\":\"news\",\"type\":\"native\",\"unit\":\"news-native\",\"interval\":2}]");
        LinearLayout slot = fragment.requireView().findViewById(R.id.parent_layout_id);
        // One child in the slot means the banner was placed. The 3 rows are two articles and the
        // first ad row.
        settle(() -> slot.getChildCount() == 1 && rows().size() >= 3, 1000);
        // Scrolling to position 2 binds the first ad row. The wait then needs 5 rows, with the
        // last article and its ad included.
        list(R.id.result_list).scrollToPosition(2);
        settle(() -> rows().size() == 5 && list(R.id.result_list).findViewHolderForAdapterPosition(2) != null, 1000);
        // The banner must be that network's AdView, carrying the unit from the settings.
        assertEquals("news-banner", ((com.facebook.ads.AdView) slot.getChildAt(0)).placementId);
        // pages of two articles, each followed by an ad row
        assertEquals(List.of("City opens a new dance hall", "Cats rule the feed", "ad", "Five tips for better clips", "ad"), rows());
        NewsFragment.AdViewHolder adRow = (NewsFragment.AdViewHolder) list(R.id.result_list).findViewHolderForAdapterPosition(2);
        assertEquals("Ad: news-native", ((TextView) adRow.container.findViewById(R.id.ad_headline)).getText().toString());
        // Once a native ad fills the row, the placeholder is hidden.
        assertEquals(View.GONE, adRow.adPlaceholder.getVisibility());
    }

    @Test
    public void anAdRowWhoseAdsFailToLoadShowsThePlaceholder() throws Exception {
        // A native setting with an empty unit and interval 3 gives 3 articles and then an ad row,
        // 4 rows in all. That row's ad does not load.
        news("[{\"network\":\"admob\",\"location\":\"news\",\"type\":\"native\",\"unit\":\"\",\"interval\":3}]");
        settle(() -> rows().size() == 4, 1000);
        list(R.id.result_list).scrollToPosition(3);
        settle(() -> list(R.id.result_list).findViewHolderForAdapterPosition(3) != null, 1000);
        NewsFragment.AdViewHolder adRow = (NewsFragment.AdViewHolder) list(R.id.result_list).findViewHolderForAdapterPosition(3);
        // With no ad added, the container stays empty and the placeholder is shown.
        assertEquals(0, adRow.container.getChildCount());
        assertEquals(View.VISIBLE, adRow.adPlaceholder.getVisibility());
    }

    @Test
    public void thePlayersInterstitialShowsOnceEveryIntervalOfSwipedClips() throws Exception {
        PlayerTabsFragment tabs = home("[{\"network\":\"admob\",\"location\":\"player\",\"type\":\"interstitial\",\"unit\":\"player-ad\",\"interval\":3}]");
        PlayerSliderFragment[] slider = new PlayerSliderFragment[1];
        settle(() -> (slider[0] = (PlayerSliderFragment) tabs.getChildFragmentManager().findFragmentByTag("f1")) != null
                && slider[0].viewPager != null && slider[0].viewPager.getAdapter().getItemCount() > 8, 1000);
        // InterstitialAd.shown persists across the run, so counts are taken relative to its size
        // at the start.
        int before = InterstitialAd.shown.size();
        List<Integer> shownAfter = new ArrayList<>();
        // Swipes one page at a time through 8 pages, idling 2 seconds after each swipe so the
        // smooth scroll and any ad call finish. A swipe is recorded when the list grew during it.
        for (int swipe = 1; swipe <= 8; swipe++) {
            int shown = InterstitialAd.shown.size();
            slider[0].viewPager.setCurrentItem(swipe, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (InterstitialAd.shown.size() > shown) shownAfter.add(swipe);
        }
        // With interval 3 the ad comes on swipes 4 and 8: after each 3 clips swiped past, the next
        // swipe shows it.
        assertEquals(List.of(4, 8), shownAfter);
        assertEquals(before + 2, InterstitialAd.shown.size());
        assertEquals("player-ad", InterstitialAd.shown.get(InterstitialAd.shown.size() - 1).adUnitId);
    }
}
