/*
 * Robolectric tests that drive MainActivity through the discover screen, its clip grids, the
 * search tabs, the photo viewer and text links, with the backend that Backend.start() brings up
 * before each test. Each test moves by clicking real views or calling the activity's open methods.
 * It then waits with settle until the navigation host's current fragment and its lists reach a
 * given state, and only then asserts. The helpers screen, count and texts read that state: the
 * destination fragment on screen, an adapter's item count, and the texts of a view tree.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.LoadState;
import app.ui.listeners.LinkSpan;
import app.ui.listeners2.DiscoverChallengesCallback;
import app.ui.listeners2.HashtagListFragment;
import app.ui.listeners2.UserListFragment;

import com.drararia.drararia.Backend;
import com.drararia.drararia.R;
import com.drararia.drararia.ShowPhotoDirections;
import com.drararia.drararia.activities.MainActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** Discover, the clip grids, search and the photo viewer, on the server stand-in's seed data. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchTest {

    private MainActivity activity;

    @Before
    public void mainScreen() {
        // The backend is started before the activity is built, so anything the activity requests
        // during setup() finds it running.
        Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        // Walks the tree depth first, adding a view's own text before its children's. Only the
        // view's own visibility flag is checked, so a visible TextView inside a hidden parent
        // still counts. An EditText is a TextView too, so a typed query shows up in the result.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast to ViewGroup is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private Fragment screen() {
        // nav_host holds the navigation host fragment. The primary navigation fragment of its
        // child manager is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int count(View root, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(list)).getAdapter();
        // -1 means the list has no adapter yet, which is kept apart from an empty adapter's 0. A
        // wait such as count(...) == 4 therefore stays false until an adapter is attached.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Native graphics make drawing to a Canvas produce real pixels, which the pixel check below
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void discoverListsSectionsAndChallengesAndSeeAllOpensTheSectionsClips() throws Exception {
        // Stores one banner for the discover location under the advertisements key before
        // navigating, so the discover screen finds it when it builds its ad slot.
        j.x.a.a.b.i.Preferences.putString(com.facebook.internal.f0.AppHelpers.ADVERTISEMENTS, "[{\"location\":\"discover\",\"type\":\"banner\",\"unit\":\"d-unit\"}]");
        activity.findViewById(R.id.nav_search).performClick();
        // Needs a non-empty list of sections and a visible challenges block, so both loads have
        // finished before any assertion.
        settle(() -> screen() instanceof DiscoverFragment && ((DiscoverFragment) screen()).viewModel.sections.getValue() != null
                && !((DiscoverFragment) screen()).viewModel.sections.getValue().isEmpty() && screen().getView().findViewById(R.id.challenges).getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<>();
        ((DiscoverFragment) screen()).viewModel.sections.getValue().forEach(section -> names.add(section.name));
        assertEquals(List.of("Funny", "Dance"), names);
        View discover = screen().getView();
        assertEquals(2, ((ViewPager2) discover.findViewById(R.id.pager)).getAdapter().getItemCount());
        // The banner is the first child of parent_layout_id and carries the unit named in the
        // stored setting.
        assertEquals("d-unit", ((AdView) ((ViewGroup) discover.findViewById(R.id.parent_layout_id)).getChildAt(0)).adUnitId);
        // the first challenge's image comes from the server stand-in through Fresco's pipeline and draws at once
        SimpleDraweeView image = discover.findViewById(R.id.image);
        settle(() -> image.getHierarchy().hasImage());
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        // A pixel other than 0, which is fully transparent, shows that the loaded image was drawn
        // and not an empty hierarchy.
        assertNotEquals(0, drawn.getPixel(0, 0));
        RecyclerView sections = discover.findViewById(R.id.sections);
        // Each section row holds its own clips list. The first row's list must reach 4 items
        // before See all is tapped, so the grid can be compared against it.
        settle(() -> count(sections.getChildAt(0), R.id.clips) == 4);

        // "See all" on the first section opens the grid of its clips under its name
        sections.getChildAt(0).findViewById(R.id.see_all).performClick();
        settle(() -> screen() instanceof ClipGridFragment && count(screen().getView(), R.id.clips) == 4);
        assertEquals("Funny", ((TextView) screen().getView().findViewById(R.id.hdr_title)).getText().toString());
        // The header's back button must return to discover, not leave the grid on top.
        screen().getView().findViewById(R.id.hdr_back).performClick();
        settle(() -> screen() instanceof DiscoverFragment);
    }

    @Test
    public void challengesFallBackToTheBuiltInImagesWhenTheServerFails() throws Exception {
        activity.findViewById(R.id.nav_search).performClick();
        settle(() -> screen() instanceof DiscoverFragment);
        DiscoverFragment discover = (DiscoverFragment) screen();
        // Feeds the callback a 500 response directly, with a null call, in place of a real failing
        // request. The pager must then fall back to the 3 built-in challenge pages.
        new DiscoverChallengesCallback(discover).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        ViewPager2 pager = discover.getView().findViewById(R.id.pager);
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theChallengesCarouselStopsWhenDiscoverIsLeftAndTurnsAgainOnReturn() throws Exception {
        activity.findViewById(R.id.nav_search).performClick();
        settle(() -> screen() instanceof DiscoverFragment && screen().getView().findViewById(R.id.challenges).getVisibility() == View.VISIBLE);
        ViewPager2 left = screen().getView().findViewById(R.id.pager);
        screen().getView().findViewById(R.id.method_explore).performClick();
        settle(() -> screen() instanceof SearchFragment);
        // Advances the main looper 16 seconds of fake time while discover is not shown. The pager
        // it left must still be on item 0, so the carousel did not turn in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(0, left.getCurrentItem());

        activity.onBackPressed();
        // Discover's view is rebuilt on return, so the pager is looked up again below and not
        // reused from before.
        settle(() -> screen() instanceof DiscoverFragment && screen().getView() != null);
        ViewPager2 pager = screen().getView().findViewById(R.id.pager);
        // The new pager must reach item 1 within the longer wait, which shows the carousel started
        // turning again.
        settle(() -> pager.getCurrentItem() == 1, 1000);
    }

    @Test
    public void aSectionRowShownAgainForAnotherSectionDropsThePreviousSectionsObservers() throws Exception {
        // Adds enough sections that the list has 8 rows, so scrolling makes it rebind a row holder
        // to another section.
        List<JsonObject> added = Backend.addSections("clip_sections", 8);
        try {
            activity.findViewById(R.id.nav_search).performClick();
            settle(() -> screen() instanceof DiscoverFragment && count(screen().getView(), R.id.sections) == 8);
            RecyclerView sections = screen().getView().findViewById(R.id.sections);
            settle(() -> sections.getChildCount() > 0);
            DiscoverFragment.SectionViewHolder first = (DiscoverFragment.SectionViewHolder) sections.getChildViewHolder(sections.getChildAt(0));
            // Keeps the LiveData the first holder observes now. Rebinding the holder replaces its
            // loadState field, and the loop below waits for that.
            LiveData<LoadState> shown = first.loadState;
            // Scrolls 200 pixels at a time, at most 20 times, until the holder is rebound. Idling
            // the looper lets each layout pass run.
            for (int step = 0; step < 20 && first.loadState == shown; step++) {
                sections.scrollBy(0, 200);
                ShadowLooper.idleMainLooper();
            }
            assertNotEquals(shown, first.loadState);
            // The earlier section's LiveData must have no observers left, so a rebound row no
            // longer reacts to the section it showed before.
            assertFalse(shown.hasObservers());
        } finally {
            added.clear();
        }
    }

    @Test
    public void aSongsGridShowsTheSongAboveItsClips() throws Exception {
        Bundle params = new Bundle();
        params.putInt("song", 1);
        // Opens a grid filtered to song 1. The grid must show 2 clips and make the song header
        // visible above them.
        activity.openClips("Morning Light", params);
        settle(() -> screen() instanceof ClipGridFragment && count(screen().getView(), R.id.clips) == 2
                && screen().getView().findViewById(R.id.song).getVisibility() == View.VISIBLE);
        View song = screen().getView().findViewById(R.id.song);
        assertEquals("Morning Light", ((TextView) song.findViewById(R.id.title)).getText().toString());

        // a clip of the grid opens in the player, with the grid's filter
        ((RecyclerView) screen().getView().findViewById(R.id.clips)).getChildAt(1).performClick();
        settle(() -> activity.navController.getCurrentDestination().getId() == R.id.fragment_player);
        // The player gets the grid's filter bundle under "params". "first" is 1 because the second
        // child, at position 1, was tapped.
        Bundle filter = activity.navController.getCurrentBackStackEntry().getArguments().getBundle("params");
        assertEquals(1, filter.getInt("song"));
        assertEquals(1, filter.getInt("first"));
    }

    private void type(String query) {
        // The search field is a TextInputLayout, so the text goes into its inner EditText.
        EditText box = ((TextInputLayout) screen().getView().findViewById(R.id.search)).getEditText();
        box.setText(query);
    }

    @Test
    public void searchListsTheMatchingUsersAndHashtagsAndAHashtagOpensItsClips() throws Exception {
        activity.findViewById(R.id.nav_search).performClick();
        settle(() -> screen() instanceof DiscoverFragment);
        screen().getView().findViewById(R.id.method_explore).performClick();
        settle(() -> screen() instanceof SearchFragment);
        View search = screen().getView();
        type("ali");
        // Waits until the results for "ali" hold the matching handle and no longer hold a
        // non-matching one, so an earlier list has been replaced.
        settle(() -> texts(search).contains("@alice") && !texts(search).contains("@bob"));
        assertFalse(texts(search).contains("@carol"));
        // The first child fragment of the search screen is the users tab.
        assertTrue(screen().getChildFragmentManager().getFragments().get(0) instanceof UserListFragment);

        type("zzz");
        // A query that matches no one must show the no-users message instead of an empty list.
        settle(() -> texts(search).contains(activity.getString(R.string.search_no_users)));

        ViewPager2 tabs = search.findViewById(R.id.pager);
        // Moves to the second tab, the hashtags, without animation, so the switch happens at once.
        tabs.setCurrentItem(1, false);
        type("ca");
        // Hashtag rows show a name and its clip count. For "ca" the matching tag must show "2
        // clips", and a tag that does not match must be absent.
        settle(() -> texts(search).contains("cats") && texts(search).contains("2 clips"));
        assertFalse(texts(search).contains("dance"));
        View hashtags = null;
        // The pager keeps both tab fragments as children, so the hashtags tab is picked out by
        // type.
        for (Fragment tab : screen().getChildFragmentManager().getFragments()) {
            if (tab instanceof HashtagListFragment) hashtags = tab.getView();
        }
        ((RecyclerView) hashtags.findViewById(R.id.hashtags)).getChildAt(0).performClick();
        settle(() -> screen() instanceof ClipGridFragment && count(screen().getView(), R.id.clips) == 2);
        // The grid opened from a hashtag is titled with the tag and a leading #.
        assertEquals("#cats", ((TextView) screen().getView().findViewById(R.id.hdr_title)).getText().toString());
    }

    @Test
    public void aPhotoOpensFullScreenUnderItsTitleAndClosesBackAndALateFailureStillShowsTheError() throws Exception {
        // Records the destination shown before the viewer opens, so the close can be checked
        // against it.
        int before = activity.navController.getCurrentDestination().getId();
        // a server that answers only once the viewer has closed, and then fails
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            activity.getNavController().navigate(new ShowPhotoDirections("@alice", Uri.parse("http://127.0.0.1:" + slow.getLocalPort() + "/avatar.png"), null));
            settle(() -> screen() instanceof PhotoViewerFragment);
            assertEquals("@alice", ((TextView) screen().getView().findViewById(R.id.tournaments_ui_title_text)).getText().toString());
            // This header button must close the viewer and bring back the earlier destination.
            screen().getView().findViewById(R.id.tournaments_menu).performClick();
            settle(() -> activity.navController.getCurrentDestination().getId() == before);
            // Closing the accepted connection without any response makes the image load fail only
            // now, after the viewer has closed.
            slow.accept().close();
        }
        // The error toast must still appear, although the fragment that asked for the image is
        // gone.
        settle(() -> activity.getString(R.string.image_loading_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLinkInTextOpensInTheBrowserAndAMentionOpensTheProfile() throws Exception {
        // The span is clicked with a null view. It must start an ACTION_VIEW intent whose data is
        // the URL it was given.
        new LinkSpan(activity, "https://example.org/alice").onClick(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/alice", intent.getDataString());

        // Opening a profile by handle must resolve it to user id 1 in the destination's arguments.
        activity.openProfile("alice");
        settle(() -> screen() instanceof ProfileFragment && texts(screen().getView()).contains("Alice Moreau"));
        assertEquals(1, activity.navController.getCurrentBackStackEntry().getArguments().getInt("user"));
    }
}
