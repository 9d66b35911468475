/*
 * Tests conversations, chat messages, blocking, stickers, push-delivered messages and
 * notifications through MainActivity. Each test logs in through LoggedIn.as, builds MainActivity
 * with main, and finds the shown destination with screen; server state is checked through the
 * ApiService taken from the application's provider registry. That client acts as whichever
 * server_token is stored, so the order of logins decides whose requests the api sends, and sendAs
 * swaps the token for a single call. settle waits for asynchronous loads and pushes, while short
 * sleeps cover cases where nothing should happen.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.LoadState;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.MessagingService;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.activities.PickersTest;
import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.data.models.Message;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Conversations, chat and notifications, on the server stand-in; each test logs in as its own user. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The app's ApiService, so its calls go out as the user whose server_token is stored at the
     * time.
     */
    private ApiService api;
    /**
     * The activity built by the latest main call; screen reads its navigation host.
     */
    private MainActivity activity;

    @Before
    public void server() {
        // Starts the backend before the api client is taken, for every test.
        Backend.start();
        api = MainApplication.providerRegistry.get(ApiService.class);
    }

    private MainActivity main(String email, String name) throws IOException {
        // Logging in before the activity is built makes it start as that user.
        LoggedIn.as(email, name);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(Fragment fragment, int id) {
        // Uses getView without a null check, so callers call this only once the fragment is shown.
        return fragment.getView().findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<Message> stored(int thread) throws IOException {
        // Returns page 1 of the thread's messages as the server stores them.
        return api.getMessages(thread, 1).execute().body().data;
    }

    /** Opens the chat with a user as a profile's message button does, and waits for its thread. */
    private MessagesFragment chatWith(int user) throws InterruptedException {
        activity.openChat("user", user);
        // Waits until the chat is the shown screen and its view model has reached LOADED, so
        // threadId and the message list are ready.
        settle(() -> screen() instanceof MessagesFragment && ((MessagesFragment) screen()).viewModel.loadState.getValue() == LoadState.LOADED);
        return (MessagesFragment) screen();
    }

    @Test
    public void theInboxTabOpensTheConversationsAndARowOpensItsChat() throws Exception {
        main("alice@example.org", "Alice");
        activity.findViewById(R.id.nav_login).performClick();
        settle(() -> screen() instanceof NotificationsFragment);
        // The inbox tab must be tinted as selected once the notifications screen shows.
        assertEquals(activity.getColor(R.color.nav_selected),
                ImageViewCompat.getImageTintList(activity.findViewById(R.id.nav_login)).getDefaultColor());
        screen().getView().findViewById(R.id.button).performClick();
        // The notifications screen's button leads to the conversations; Alice's account must have
        // one, from bob, whose last message is "Hi Alice!".
        settle(() -> screen() instanceof ThreadsFragment && list(screen(), R.id.threads).getChildCount() == 1);
        View row = list(screen(), R.id.threads).getChildAt(0);
        assertEquals("@bob", text(row, R.id.username));
        assertEquals("Hi Alice!", text(row, R.id.message));

        row.performClick();
        settle(() -> screen() instanceof MessagesFragment && list(screen(), R.id.messages).getChildCount() == 1);
        assertEquals("@bob", text(screen().getView(), R.id.hdr_title));
        assertEquals("Hi Alice!", text(list(screen(), R.id.messages).getChildAt(0), R.id.text));
    }

    @Test
    public void aSentMessageIsStoredAndShownAnEmptyOneIsNotSentAndDeletingRemovesIt() throws Exception {
        main("dana@example.org", "Dana");
        MessagesFragment chat = chatWith(3);
        View view = chat.getView();
        assertEquals("@carol", text(view, R.id.hdr_title));
        EditText input = view.findViewById(R.id.input_text);

        // Submitting an empty input is checked after a 300 ms pause that would give a request time
        // to land; the thread must still be empty.
        view.findViewById(R.id.submit).performClick();
        Thread.sleep(300);
        assertTrue(stored(chat.threadId).isEmpty());

        input.setText("Hello Carol");
        view.findViewById(R.id.submit).performClick();
        // The input is cleared straight after the click, before the server answers.
        assertEquals("", input.getText().toString());
        RecyclerView messages = list(chat, R.id.messages);
        settle(() -> messages.getChildCount() == 1 && text(messages.getChildAt(0), R.id.text).equals("Hello Carol"));
        Message message = stored(chat.threadId).get(0);
        assertEquals("Hello Carol", message.body);
        assertTrue(message.user.me);

        // Tapping a message's bubble asks before deleting; the positive button removes it from the
        // list and from the server.
        messages.getChildAt(0).findViewById(R.id.content_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> messages.getChildCount() == 0);
        assertTrue(stored(chat.threadId).isEmpty());
    }

    @Test
    public void blockingTheUserFromTheChatShowsTheBannerAndRefusesSending() throws Exception {
        main("ivy@example.org", "Ivy");
        MessagesFragment chat = chatWith(2);
        View view = chat.getView();
        // The header action blocks the user after confirmation, which shows the banner with a
        // fixed text.
        view.findViewById(R.id.hdr_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView banner = view.findViewById(R.id.blocked_banner);
        settle(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("You have blocked this user.", banner.getText().toString());

        EditText input = view.findViewById(R.id.input_text);
        input.setText("Still there?");
        view.findViewById(R.id.submit).performClick();
        // While blocked, submitting keeps the text in the input and, after 300 ms, nothing is
        // stored.
        assertEquals("Still there?", input.getText().toString());
        Thread.sleep(300);
        assertTrue(stored(chat.threadId).isEmpty());
    }

    @Test
    public void thePickedStickerIsSentAsAStickerMessage() throws Exception {
        main("erin@example.org", "Erin");
        MessagesFragment chat = chatWith(2);
        chat.getView().findViewById(R.id.sticker_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Picks the sticker at index 1 in the picker built from the chat's intent; the chat's
        // result handler is called directly with request code 60608.
        Intent picked = PickersTest.pickSticker(Robolectric.buildActivity(StickerPickerActivity.class, picker).setup().get(), 1);
        chat.onActivityResult(60608, Activity.RESULT_OK, picked);
        RecyclerView messages = list(chat, R.id.messages);
        settle(() -> messages.getChildCount() == 1);
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.sticker_image).getVisibility());
        assertEquals(View.GONE, messages.getChildAt(0).findViewById(R.id.text).getVisibility());
        // The message shows as a sticker only, with the text hidden, and the server stores sticker
        // id 2 for the pick at index 1.
        assertEquals(2, stored(chat.threadId).get(0).sticker.id);
    }

    /** Sends a message as the user of this server token, as their own app does. */
    private void sendAs(String token, int thread, String body) throws IOException {
        // Saves the current token, sends one message as another user, then puts the saved token
        // back so later calls act as the logged-in user again.
        String mine = j.x.a.a.b.i.Preferences.getString("server_token", null);
        j.x.a.a.b.i.Preferences.putString("server_token", token);
        api.sendMessage(thread, body).execute();
        j.x.a.a.b.i.Preferences.putString("server_token", mine);
    }

    @Test
    public void aMessageFromTheOtherUserReachesMyOpenChatAndTopsMyConversationsWithoutAPull() throws Exception {
        // Bob's token is taken first; the login as Kim comes after, so the stored token, and the
        // api, act as Kim.
        String bob = LoggedIn.as("bob@example.org", null);
        main("kim@example.org", "Kim");
        // this device registers for push as a login does
        MessagingService.sync(FirebaseMessaging.getInstance().getToken().getResult());
        settle(() -> j.x.a.a.b.i.Preferences.preferences.getInt("device_id", 0) != 0);
        MessagesFragment chat = chatWith(2);
        sendAs(bob, chat.threadId, "Are you there?");
        RecyclerView messages = list(chat, R.id.messages);
        // Bob's message must show in Kim's open chat without the chat asking the server again.
        settle(() -> messages.getChildCount() == 1 && text(messages.getChildAt(0), R.id.text).equals("Are you there?"));

        // Kim writes to user 3, so the conversations list shows two rows, with Carol's newest
        // message on top.
        api.sendMessage(api.createThread(3).execute().body().data.id, "Hi Carol").execute();
        activity.getNavController().navigate(R.id.fragment_threads);
        settle(() -> screen() instanceof ThreadsFragment && list(screen(), R.id.threads).getChildCount() == 2
                && text(list(screen(), R.id.threads).getChildAt(0), R.id.message).equals("Hi Carol"));
        sendAs(bob, chat.threadId, "Kim?");
        // Bob's next message moves his conversation back to the top with "Kim?" as its last
        // message, again without a pull.
        settle(() -> list(screen(), R.id.threads).getChildCount() > 0
                && text(list(screen(), R.id.threads).getChildAt(0), R.id.message).equals("Kim?"));
        assertEquals("@bob", text(list(screen(), R.id.threads).getChildAt(0), R.id.username));
    }

    @Test
    public void aFollowRaisesTheBadgeAndIsListedOpeningMarksItReadAndDeletingRemovesIt() throws Exception {
        LoggedIn.as("gina@example.org", "Gina");
        // Gina logs in first only to learn her user id; Hugo then logs in and follows her.
        int gina = api.getProfile().execute().body().data.id;
        LoggedIn.as("hugo@example.org", "Hugo");
        api.followUser(gina).execute();

        main("gina@example.org", "Gina");
        TextView badge = activity.findViewById(R.id.unread_badge);
        // Gina's badge must show "1" for the single follow notification.
        settle(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        activity.findViewById(R.id.nav_login).performClick();
        settle(() -> screen() instanceof NotificationsFragment && list(screen(), R.id.notifications).getChildCount() == 1);
        View row = list(screen(), R.id.notifications).getChildAt(0);
        assertEquals("@hugo started following you.", text(row, R.id.text));

        // opening it shows the follower's profile
        row.performClick();
        // Opening the row shows Hugo's profile and marks the notification read, so the server's
        // unread count drops to zero.
        settle(() -> unread() == 0 && screen() instanceof ProfileFragment && "Hugo".equals(text(screen().getView(), R.id.user_name)));
        activity.onBackPressed();
        settle(() -> screen() instanceof NotificationsFragment && list(screen(), R.id.notifications).getChildCount() == 1);
        // Deleting the row must empty both the list and the server's first page of notifications.
        list(screen(), R.id.notifications).getChildAt(0).findViewById(R.id.delete).performClick();
        settle(() -> list(screen(), R.id.notifications).getChildCount() == 0);
        assertTrue(api.getNotifications(1).execute().body().data.isEmpty());
    }

    private int unread() {
        try {
            // Reads the server's unread notification count; the IOException is wrapped so the
            // method can be used inside a settle condition.
            return api.getUnreadNotifications().execute().body().count;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
