/*
 * Drives the comments screen of a clip under Robolectric against the server from Backend.start(),
 * reading what the screen lists from its view model's PagedList. open() builds a fresh
 * MainActivity, navigates to a clip's comments and waits for a non-empty list. row() then scrolls
 * the RecyclerView to a chosen comment and returns its bound row view, and post() types into the
 * input and presses send. Server state is checked by reading the server's stored "comments"
 * records directly. The second test logs a user in through LoggedIn.as before opening the screen,
 * and the first runs as a guest.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners2.ClipFragment;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.data.models.Sticker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The comments of a clip, against the server stand-in: listed, posted (text, reply, sticker),
 * deleted, and the links in them followed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private MainActivity activity;

    private Fragment screen() {
        // The primary navigation fragment of the nav host is the screen now shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private CommentsFragment comments() {
        // Throws ClassCastException while another screen is on top, so conditions test `screen()
        // instanceof CommentsFragment` first.
        return (CommentsFragment) screen();
    }

    private PagedList<Comment> listed() {
        // The LiveData value is null until the view model's first load is delivered.
        return comments().viewModel.comments.getValue();
    }

    /** Opens the comments of a clip on the main screen and waits for them. */
    private CommentsFragment open(int clip) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openComments(clip);
        // Requires at least one comment, so a clip without comments never satisfies this wait; the
        // first test checks such a clip by hand instead.
        settle(() -> screen() instanceof CommentsFragment && listed() != null && !listed().isEmpty());
        return comments();
    }

    /** The row on screen of the comment the test picks. */
    private View row(java.util.function.Predicate<Comment> which) throws InterruptedException {
        RecyclerView list = comments().requireView().findViewById(R.id.recycler_view);
        // Searches the loaded PagedList, not the RecyclerView, so the comment must already be
        // loaded.
        for (int position = 0; position < listed().size(); position++) {
            if (which.test(listed().get(position))) {
                // Copied into an effectively final variable so the settle lambda can use it.
                int at = position;
                list.scrollToPosition(at);
                // Waits both for the adapter to catch up with the list and for the scrolled-to row
                // to be bound, since findViewHolderForAdapterPosition returns null for rows not
                // laid out.
                settle(() -> list.getAdapter().getItemCount() == listed().size() && list.findViewHolderForAdapterPosition(at) != null);
                return list.findViewHolderForAdapterPosition(at).itemView;
            }
        }
        throw new AssertionError("not listed");
    }

    private void post(String text) {
        View view = comments().requireView();
        EditText input = view.findViewById(R.id.input_text);
        // append() keeps whatever the input already holds, such as the name prefix a reply puts
        // there.
        input.append(text);
        view.findViewById(R.id.send_button).performClick();
    }

    @Test
    public void theClipsCommentsButtonOpensItsCommentsFromTheServer() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The instanceof test comes first, so the cast inside current() runs only once the tabs
        // screen is shown.
        settle(() -> screen() instanceof PlayerTabsFragment && current() != null);
        current().requireView().findViewById(R.id.clip_comments).performClick();
        settle(() -> screen() instanceof CommentsFragment && listed() != null);
        // the newest clip has no comments yet
        assertEquals(11, comments().clipId);
        // The empty view is checked in a separate wait, since it may appear after the empty list
        // is delivered.
        settle(() -> comments().requireView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        // Builds a new activity and opens the comments of clip 1, which has one comment.
        CommentsFragment fragment = open(1);
        assertEquals("Nice moves!", listed().get(0).text);
        View bob = row(comment -> comment.id == 1);
        assertEquals("@bob", ((TextView) bob.findViewById(R.id.username)).getText().toString());
        assertEquals("Nice moves!", ((TextView) bob.findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.empty).getVisibility());
        // a guest may not post
        post("Hello");
        assertEquals("Log in to use this.", ShadowToast.getTextOfLatestToast());
        // The server still holds one comment for clip 1, so the guest's attempt was never sent.
        assertEquals(1, Backend.start().list("comments").stream().filter(c -> c.get("clip").getAsInt() == 1).count());
        // the author's name opens their profile
        bob.findViewById(R.id.username).performClick();
        settle(() -> screen() instanceof ProfileFragment);
        assertEquals(2, screen().requireArguments().getInt("user"));
    }

    private ClipFragment current() {
        // Walks from the tabs screen to its resumed slider, then to that slider's resumed clip
        // page; null until both exist.
        for (Fragment tab : ((PlayerTabsFragment) screen()).getChildFragmentManager().getFragments()) {
            if (tab instanceof PlayerSliderFragment && tab.isResumed()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof ClipFragment && page.isResumed()) return (ClipFragment) page;
                }
            }
        }
        return null;
    }

    @Test
    public void postingAReplyAndAStickerAddsThemAndDeletingMyCommentRemovesIt() throws Exception {
        LoggedIn.as("dora@example.org", "Dora");
        CommentsFragment fragment = open(2);
        // Clip 2 starts with a single comment, from another user.
        assertEquals(1, listed().size());

        // a reply to alice's comment starts with her name
        row(comment -> comment.user.username.equals("alice")).findViewById(R.id.options_button).performClick();
        EditText input = fragment.requireView().findViewById(R.id.input_text);
        assertEquals("@alice ", input.getText().toString());
        post("see https://example.org/cats #cats");
        settle(() -> listed().size() == 2);
        Comment reply = listed().get(0);
        assertEquals("@alice see https://example.org/cats #cats", reply.text);
        assertTrue(reply.user.me);
        // The reply is listed first, marked as the viewer's own, and the input is cleared after
        // sending.
        assertEquals("", input.getText().toString());

        // its link opens, its hashtag the clips that carry it
        TextView text = row(comment -> comment.id == reply.id).findViewById(R.id.text);
        // Finds the span covering the first character of the link; getSpans over one character
        // returns only spans that touch it.
        int at = text.getText().toString().indexOf("https");
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        assertEquals("https://example.org/cats", shadowOf(activity).getNextStartedActivity().getDataString());
        at = text.getText().toString().indexOf("#cats");
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        settle(() -> screen() instanceof ClipGridFragment);
        assertEquals(List.of("cats"), screen().requireArguments().getBundle("params").getStringArrayList("hashtags"));
        activity.goBack();
        settle(() -> screen() instanceof CommentsFragment);
        // Fetched again from the navigation host after going back, not taken from the earlier
        // reference.
        fragment = comments();

        // the sticker button opens the picker; the sticker it hands back is posted as a comment
        fragment.requireView().findViewById(R.id.input).findViewById(R.id.sticker_image).performClick();
        // The picker is started for a result; the test then delivers that result itself by calling
        // onActivityResult with the request code and a Sticker extra.
        assertEquals(StickerPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Sticker sticker = new Sticker();
        sticker.id = 3;
        fragment.onActivityResult(60608, Activity.RESULT_OK, new Intent().putExtra("sticker", sticker));
        settle(() -> listed().size() == 3);
        assertEquals(3, listed().get(0).sticker.id);
        assertEquals(View.VISIBLE, row(comment -> comment.sticker != null).findViewById(R.id.sticker_image).getVisibility());

        // only my comments offer delete; deleting asks first
        assertEquals(View.GONE, row(comment -> !comment.user.me).findViewById(R.id.like_button).getVisibility());
        row(comment -> comment.id == reply.id).findViewById(R.id.like_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms; the list drops back to two, and the server's stored
        // comments no longer contain the reply.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> listed().size() == 2);
        assertTrue(listed().stream().noneMatch(comment -> comment.id == reply.id));
        assertNull(Backend.start().list("comments").stream().filter(c -> c.get("id").getAsInt() == reply.id).findFirst().orElse(null));
    }
}
