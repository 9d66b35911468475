/*
 * Drives the app's launch and main-screen flows under Robolectric: splash to intro and main
 * screen, the bottom bar's navigation and tinting, the login sheet for tabs that need an account,
 * server promotions, the store's update flow, the Play Core dialog on a set launch count, the
 * unread badge, the dialog on restart and a stored banner. Each test builds its activities with
 * Robolectric.buildActivity(...).setup(), then runs the main looper's posted work or waits through
 * settle before asserting, because navigation, sheet states and server answers are applied after
 * the click, not during it. Several tests first write stored preferences so that the activity
 * starts down one particular branch.
 */
package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.listeners2.PromotionsDialogFragment;

import com.drararia.drararia.Backend;
import com.drararia.drararia.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {

    /**
     * Runs before every test, so each test starts with the backend up before any activity is built
     * and asks it for settings.
     */
    @Before
    public void server() {
        Backend.start();
    }

    /** Starts the splash and waits, in real time, for the logo and the server's answer. */
    private static SplashActivity splash() throws InterruptedException {
        // setup() takes the splash through create, start and resume; settle is then given
        // isFinishing with a limit of 1000, so the helper returns after the splash has finished
        // itself to hand over to the next screens.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(splash::isFinishing, 1000);
        return splash;
    }

    @Test
    public void firstLaunchShowsTheIntroAboveTheMainScreenLaterLaunchesOnlyTheMainScreen() throws Exception {
        // Each getNextStartedActivity call takes one queued intent off the splash, so the two
        // asserts below together require that both the intro and the main screen were started on a
        // first launch.
        SplashActivity splash = splash();
        // the advertisement settings came from the server
        assertEquals("discover-banner-unit", com.facebook.internal.f0.AppHelpers.advertisement("discover", "banner").unit);
        // the intro opens above the main screen
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The intro is built from the exact intent the splash sent, so it sees whatever extras the
        // splash put on it.
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ViewPager2 pager = introActivity.findViewById(R.id.pager);
        // The first press on skip only moves the pager to item 1; only the second press finishes
        // the intro, so skipping takes two presses here.
        introActivity.findViewById(R.id.skip_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        introActivity.findViewById(R.id.skip_button).performClick();
        assertTrue(introActivity.isFinishing());

        // A second splash run, once the intro has been dismissed, queues the main screen alone;
        // the null check proves no intro intent followed it.
        splash = splash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Reads the default colour of the button's image tint; getImageTintList gives null when no
     * tint is set, so this fails unless the activity has tinted that ImageButton.
     */
    private static int tint(MainActivity activity, int button) {
        return ImageViewCompat.getImageTintList((ImageButton) activity.findViewById(button)).getDefaultColor();
    }

    @Test
    public void theBottomBarMovesBetweenItsDestinationsAndTintsTheCurrentOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int selected = activity.getColor(R.color.nav_selected);
        int unselected = activity.getColor(R.color.nav_unselected);
        NavController navController = activity.navController;
        // The main screen opens on the player tabs destination, with home tinted as selected and
        // the login tab as unselected.
        assertEquals(R.id.fragment_player_tabs, navController.getCurrentDestination().getId());
        assertEquals(selected, tint(activity, R.id.nav_home));
        assertEquals(unselected, tint(activity, R.id.nav_login));

        activity.findViewById(R.id.nav_search).performClick();
        // Navigation runs as posted work, so the looper is drained before the current destination
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragment_discover, navController.getCurrentDestination().getId());
        assertEquals(selected, tint(activity, R.id.nav_search));
        assertEquals(unselected, tint(activity, R.id.nav_login));

        // logged out, the inbox tab shows the login screen
        activity.findViewById(R.id.nav_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragment_login, navController.getCurrentDestination().getId());
        assertEquals(unselected, tint(activity, R.id.nav_search));
    }

    @Test
    public void tabsThatNeedALoginOpenTheLoginSheetWhenLoggedOut() {
        // The login sheet starts hidden; the create and menu tabs expand it instead of navigating
        // while logged out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.loginSheet.getState());
        activity.findViewById(R.id.nav_create).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.loginSheet.getState());

        // Hiding the sheet and draining the looper between clicks makes sure the next expanded
        // state comes from the next click, not one left over from the last.
        activity.loginSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.nav_menu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.loginSheet.getState());

        activity.loginSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        ShadowLooper.idleMainLooper();
        // The login tab itself navigates to the login screen; the login button on that screen then
        // expands the sheet while the destination stays fragment_login.
        activity.findViewById(R.id.nav_login).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.login_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.loginSheet.getState());
        assertEquals(R.id.fragment_login, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void newServerPromotionsShowOnceInASheet() throws Exception {
        // answers still on their way to the screens of earlier tests land first
        Thread.sleep(500);
        // Running the posted work after the sleep lets those late answers act before this test
        // clears the stored marker, so they cannot act on the state it sets up.
        ShadowLooper.idleMainLooper();
        // With promotions_seen_until removed, the stored marker no longer holds back any promotion
        // the server sends.
        j.x.a.a.b.i.Preferences.remove("promotions_seen_until");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sheet is added as a fragment only after the server answers, so the test waits for it
        // in the fragment manager rather than checking at once.
        settle(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(PromotionsDialogFragment.class::isInstance));
        PromotionsDialogFragment sheet = (PromotionsDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(PromotionsDialogFragment.class::isInstance).findFirst().orElse(null);
        assertNotNull(sheet);
        // The sheet's pager holds one page, and showing it stored a positive
        // promotions_seen_until, the value the later launch must respect.
        assertEquals(1, sheet.pager.getAdapter().getItemCount());
        long seen = j.x.a.a.b.i.Preferences.preferences.getLong("promotions_seen_until", 0);
        assertTrue(seen > 0);

        // promotions seen before are not shown again
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sleep and drain give the second activity time to get the server's answer; no
        // promotions sheet may appear because the stored marker already covers them.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(later.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PromotionsDialogFragment));
    }

    @Test
    public void theStoresUpdateOpensItsFlowUnderOneRequest() {
        // the stand-in store has no update for this app unless the setting names one
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With store.update unset, the drained looper leaves no started activity, so the update
        // flow opens only when the property asks for it.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        try {
            // an available update opens the flexible flow (0), one in progress the immediate flow (1) on resume
            String[] updates = {"available", "in-progress"};
            // Type 0 sets store.update to "available" and expects the intent extra type 0; type 1
            // sets "in-progress" and expects type 1; each pass builds a fresh activity so the
            // check runs on its own start.
            for (int type = 0; type < 2; type++) {
                System.setProperty("store.update", updates[type]);
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                ShadowLooper.idleMainLooper();
                ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
                // Both flows must be started for a result under the same request code, 60613.
                assertEquals(60613, flow.requestCode);
                assertEquals(type, flow.intent.getIntExtra("type", -1));
            }
        } finally {
            // Clearing the property in finally stops an update setting from reaching later tests
            // even when an assert above fails.
            System.clearProperty("store.update");
        }
    }

    @Test
    public void theThirdLaunchAsksForAReview() {
        // Writing launch_count as MainActivity.REVIEW_LAUNCH before the activity is created makes
        // that the count it reads when it starts.
        j.x.a.a.b.i.Preferences.preferences.edit().putInt("launch_count", MainActivity.REVIEW_LAUNCH).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent review = shadowOf(activity).getNextStartedActivity();
        // The started intent must target PlayCoreDialogWrapperActivity and carry a result_receiver
        // extra.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("result_receiver"));
    }

    @Test
    public void theUnreadBadgeShowsTheUnreadCount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = activity.findViewById(R.id.unread_badge);
        // Worked case: 120 unread shows the badge with "99+", so counts above 99 are capped in the
        // text; a value of 0 hides it with GONE rather than showing "0".
        activity.userSession.unreadNotifications.setValue(120);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());
        activity.userSession.unreadNotifications.setValue(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aRestartShowsTheNextCrossPromotionWhenEnabled() {
        // The "Intent" flag turns the behaviour on, and "apptobeshown" set to "unknown" is the
        // stored starting name that a restart must move on from.
        j.x.a.a.b.i.Preferences.putBoolean("Intent", true);
        j.x.a.a.b.i.Preferences.putString("apptobeshown", "unknown");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The explicit pause, stop, restart, start and resume chain runs onRestart, which setup()
        // alone never calls; the dialog must be showing afterwards and the stored name must now be
        // "statussaver".
        controller.pause().stop().restart().start().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("statussaver", j.x.a.a.b.i.Preferences.getString("apptobeshown", null));
    }

    @Test
    public void aStoredMainBannerFillsTheBannerContainer() {
        // Stores one entry under AppHelpers.ADVERTISEMENTS whose network is admob, location main,
        // type banner and unit main-banner; the main screen must add exactly one AdView carrying
        // that unit to the banner container.
        j.x.a.a.b.i.Preferences.putString(com.facebook.internal.f0.AppHelpers.ADVERTISEMENTS,
                "[{\"network\":\"admob\",\"location\":\"main\",\"type\":\"banner\",\"unit\":\"main-banner\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayout banner = activity.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertEquals("main-banner", ((AdView) banner.getChildAt(0)).adUnitId);
    }
}
