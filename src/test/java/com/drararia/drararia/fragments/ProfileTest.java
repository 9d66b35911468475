/*
 * Robolectric tests of profile screens: the user's own profile, following and unfollowing, the
 * message button, the followers and following lists, blocking and sharing. Each test signs in
 * through LoggedIn where it needs to, builds MainActivity, opens a profile by id and waits until
 * its view model holds the user. server() reads the user back through the app's ApiService, so the
 * follow and block tests check the backend's state as well as the screen.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiService;
import app.ui.listeners2.ProfileMenuItemClickListener;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profiles, following, the followers list, blocking and sharing, on the server stand-in's seed data. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private MainActivity activity;

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(int id) {
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    private void openProfile(int user) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openProfile(user);
        // The user is loaded once the view model holds it, so the text views read by text() are
        // filled.
        settle(() -> screen() instanceof ProfileFragment && ((ProfileFragment) screen()).profileViewModel.user.getValue() != null);
    }

    /** The number of clips in the grid on the profile's first page. */
    private int clips() {
        // The first page of the profile pager is tagged "f0". -1 covers a page, view or adapter
        // that does not exist yet, so a wait on a count stays false until then.
        Fragment grid = screen().getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = grid == null || grid.getView() == null ? null : grid.getView().findViewById(R.id.clips);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static ApiService api() {
        // The ApiService the app registered, so server() reaches the same backend as the screens.
        return MainApplication.providerRegistry.get(ApiService.class);
    }

    @Test
    public void myProfileShowsMyDataAndMyClips() throws Exception {
        LoggedIn.as("alice@example.org", null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu tab opens the signed-in user's own profile.
        activity.findViewById(R.id.nav_menu).performClick();
        settle(() -> screen() instanceof ProfileFragment && "Alice Moreau".equals(text(R.id.user_name)));
        assertEquals("@alice", text(R.id.user_user_name));
        assertEquals("Dancing every day", text(R.id.user_bio));
        assertEquals("2", text(R.id.followers_count));
        assertEquals("5", text(R.id.clips_count));
        assertEquals("Gold", text(R.id.level_badge));
        // The actions row stays hidden on one's own profile.
        assertEquals(View.GONE, screen().getView().findViewById(R.id.actions).getVisibility());
        // my clips (the private one too), liked, saved and drafts
        assertEquals(4, ((ViewPager2) screen().getView().findViewById(R.id.pager)).getAdapter().getItemCount());
        // The first grid counts 5 clips, the private one included.
        settle(() -> clips() == 5);
    }

    @Test
    public void anotherUsersProfileFollowsAndUnfollows() throws Exception {
        Backend.start();
        LoggedIn.as("fan@example.org", "Fan");
        openProfile(3);
        assertEquals("Carol Diaz", text(R.id.user_name));
        assertEquals("0", text(R.id.followers_count));
        View follow = screen().getView().findViewById(R.id.profile_follow);
        follow.performClick();
        // The button label and the follower count change from 0 to 1 on screen first, and then the
        // backend is checked.
        settle(() -> "Unfollow".equals(text(R.id.profile_follow)) && "1".equals(text(R.id.followers_count)));
        settle(() -> server(3).followersCount == 1);
        follow.performClick();
        // A second tap reverts both: the label goes back to Follow and the backend count to 0.
        settle(() -> "Follow".equals(text(R.id.profile_follow)) && server(3).followersCount == 0);
    }

    @Test
    public void theMessageButtonChatsOnlyWithSomeoneFollowed() throws Exception {
        LoggedIn.as("alice@example.org", null);
        openProfile(3);
        screen().getView().findViewById(R.id.fab_button).performClick();
        // Without a follow, the message button shows a toast and stays on the profile.
        assertEquals(activity.getString(R.string.messaging_unavailable), ShadowToast.getTextOfLatestToast());
        // Alice follows Bob
        openProfile(2);
        screen().getView().findViewById(R.id.fab_button).performClick();
        // Profile 2 is followed, so the same button opens the chat.
        settle(() -> screen() instanceof MessagesFragment);
    }

    /** The user as the server stand-in has them now. */
    private static User server(int user) {
        try {
            // A synchronous call. Any failure is rethrown as an unchecked AssertionError, so
            // server() can be used inside settle lambdas, which cannot throw checked exceptions.
            return api().getUser(user).execute().body().data;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFollowersAndFollowingListsShowThem() throws Exception {
        LoggedIn.as("alice@example.org", null);
        openProfile(1);
        screen().getView().findViewById(R.id.follow_open).performClick();
        // rows() joins the names of the laid-out rows with commas, so the whole list is compared
        // in order.
        settle(() -> screen() instanceof FollowersFragment && rows().equals("Bob Stone,Carol Diaz"));
        assertEquals("Followers", text(R.id.hdr_title));
        // Alice follows Bob already: only Carol's row offers to follow
        RecyclerView list = screen().getView().findViewById(R.id.followers);
        // The first row is already followed, so its follow button is hidden. The second row still
        // offers one.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.follow).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.follow).getVisibility());
        list.getChildAt(1).performClick();
        settle(() -> screen() instanceof ProfileFragment && "Carol Diaz".equals(text(R.id.user_name)));
        // Two back presses: the first leaves the opened profile for the followers list, the second
        // returns to the own profile.
        activity.onBackPressed();
        activity.onBackPressed();
        settle(() -> screen() instanceof ProfileFragment && "Alice Moreau".equals(text(R.id.user_name)));
        // This control opens the following list, which reuses the same screen with another title.
        screen().getView().findViewById(R.id.toggle_sheet).performClick();
        settle(() -> screen() instanceof FollowersFragment && rows().equals("Bob Stone"));
        assertEquals("Following", text(R.id.hdr_title));
    }

    private String rows() {
        RecyclerView list = screen().getView().findViewById(R.id.followers);
        StringBuilder names = new StringBuilder();
        // Only laid-out children are read, so rows that are not on screen are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
        }
        return names.toString();
    }

    @Test
    public void blockingHidesTheirClipsAndTheMessageButtonUnblocks() throws Exception {
        Backend.start();
        LoggedIn.as("blocker@example.org", "Blocker");
        openProfile(2);
        // Before blocking, user 2 shows 4 clips in the first grid.
        settle(() -> clips() == 4);
        screen().getView().findViewById(R.id.block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation, the view model marks the user as blocked and the grid empties.
        settle(() -> ((ProfileFragment) screen()).profileViewModel.user.getValue().blocking && clips() == 0);
        assertTrue(server(2).blocking);
        // the message button offers to unblock first: Cancel stays on the profile, Yes opens the chat once
        View message = screen().getView().findViewById(R.id.thread_open);
        message.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The pause and idle give any request a Cancel might have sent time to land. Only then
        // does the unchanged blocking state prove that nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof ProfileFragment && server(2).blocking);
        message.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !server(2).blocking && screen() instanceof MessagesFragment);
        // The entry under the chat is the profile, not another chat, so Yes navigated only once.
        assertEquals(R.id.fragment_profile, activity.navController.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void aProfileAndTheAppAreSharedThroughTheShareSheet() throws Exception {
        Backend.start();
        openProfile(2);
        // Sharing a profile puts that user's page in the short link's link parameter, and inviting
        // puts the site root there.
        assertEquals(share(R.id.share, R.id.twitter), "https://drararia.com/users/2");
        assertEquals(share(R.id.invite, R.id.whatsapp), "https://drararia.com/");
    }

    /** Picks an overflow item and a sheet button; returns the link in the short link that is shared. */
    private String share(int item, int button) throws InterruptedException {
        View header = screen().getView().findViewById(R.id.header_action);
        header.performClick();
        // A PopupMenu inflated from the same menu only supplies the MenuItem. The listener is then
        // called directly, without showing a popup.
        PopupMenu menu = new PopupMenu(activity, header);
        menu.inflate(R.menu.menu_profile);
        new ProfileMenuItemClickListener((ProfileFragment) screen()).onMenuItemClick(menu.getMenu().findItem(item));
        View sheet = activity.findViewById(R.id.share_sheet);
        // One second of fake time lets the share sheet finish expanding before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        String caption = ((TextView) sheet.findViewById(R.id.hdr_title)).getText().toString();
        sheet.findViewById(button).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the send intent it wraps is read from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The caption must have no unfilled format marker, and the sent text must be the caption,
        // a space, then the https link.
        assertTrue(!caption.contains("%") && text.startsWith(caption + " https://"));
        return Uri.parse(text.substring(text.indexOf("https://"))).getQueryParameter("link");
    }
}
