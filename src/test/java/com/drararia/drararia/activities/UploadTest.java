/*
 * Exercises posting a clip from the upload screen, the recorder-to-upload chain, editing and
 * deleting a posted clip, and saving, reopening, updating, discarding and publishing drafts.
 * Before each test a fresh account is logged in and ffmpeg writes a short clip into the cache
 * directory, so the tests need ffmpeg on the path and native graphics. UI steps go through real
 * clicks on Robolectric activities; results of started screens are handed back with receiveResult
 * or onActivityResult, and settle waits for the asynchronous parts. Outcomes are checked against
 * the server, through myClips with this test's token, and against the local drafts table, through
 * drafts.
 */
package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.listeners2.ClipFragment;
import app.ui.listeners2.DraftsFragment;

import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;
import com.drararia.drararia.fragments.EditClipFragment;
import com.drararia.drararia.fragments.PlayerSliderFragment;
import com.drararia.drararia.fragments.ProfileFragment;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Posting a clip from the upload screen, keeping it as a draft, and editing and deleting it later,
 * against the server stand-in and the drafts table.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    /**
     * Bearer token of the account made for the current test; myClips sends it to list only that
     * account's clips.
     */
    private String token;
    /**
     * The clip written before each test; saving a draft removes it from this path, as the draft
     * test asserts.
     */
    private File video;

    @Before
    public void recordedClip() throws Exception {
        // each test its own account, so that one test's clips are not another's
        token = LoggedIn.as("uma" + System.nanoTime() + "@example.org", "Uma");
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded.mp4");
        // Makes a one-second 160x120 test pattern with a one-second sine tone in yuv420p; -y
        // overwrites the file from an earlier test, and inheritIO lets ffmpeg's errors show in the
        // test output. The 160 width is what the thumbnail check later expects.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=1:s=160x120",
                "-f", "lavfi", "-i", "sine=d=1", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        // waitFor blocks until ffmpeg exits; a nonzero exit fails the setup before any test uses a
        // missing or partial file.
        assertEquals(0, ffmpeg.waitFor());
    }

    /** My clips as the server stand-in lists them to me. */
    private JsonArray myClips() throws Exception {
        // "clips?mine=1" is appended straight to api.base.url, so that property must end with a
        // slash.
        Request request = new Request.Builder().url(System.getProperty("api.base.url") + "clips?mine=1")
                .header("Authorization", "Bearer " + token).build();
        // Parses the whole body as a JSON object and returns its "data" array; since each test has
        // a fresh account, a test that posts once finds its clip at index 0.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("data");
    }

    /**
     * Sets the text on the EditText inside the given TextInputLayout, so listeners on that
     * EditText see the change as they would from typing.
     */
    private static void type(View form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    private static Fragment screen(MainActivity activity) {
        // The destination fragment now shown by the navigation host is its child manager's primary
        // navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Presses a button of the dialog in front. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Draining the main looper runs the work the button posts, so callers can assert straight
        // after pressing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * While logged in, the menu tab opens the profile; the wait also requires the profile pager's
     * adapter, because myGrid and the drafts test find its pages by tag.
     */
    private static MainActivity myProfile() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_menu).performClick();
        settle(() -> screen(main) instanceof ProfileFragment && screen(main).getView() != null
                && ((ViewPager2) screen(main).requireView().findViewById(R.id.pager)).getAdapter() != null);
        return main;
    }

    private UploadActivity upload(Intent intent) {
        return Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
    }

    /** Fills in the form as a user would and posts the clip, made to song 1. */
    private void post(String description) throws Exception {
        // Opens the upload screen for the recorded file made to song 1, which the server reports
        // as "Morning Light".
        UploadActivity upload = upload(new Intent().putExtra("video", video.getPath()).putExtra("song_id", 1));
        View form = upload.getWindow().getDecorView();
        type(form, R.id.upload_description_text_view, description);
        // One click each leaves private on and duet off, as the later asserts require, so private
        // starts off and duet starts on.
        form.findViewById(R.id.upload_private_switch).performClick();
        form.findViewById(R.id.upload_duet_switch).performClick();
        // the place search (its stand-in) picks a place for the location field
        form.findViewById(R.id.upload_location_text_view).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Intent search = shadowOf(upload).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // Types into the search screen's first content child and fires the search action, which
        // sets that screen's result.
        TextView place = (TextView) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        place.setText("Lisbon");
        place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Hands the search's result code and intent back to the upload screen, as the system would
        // when the search finishes.
        shadowOf(upload).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // The top end button posts the clip; the upload screen finishes once the post is done,
        // which is what settle waits for.
        form.findViewById(R.id.base_top_end_button).performClick();
        settle(upload::isFinishing);
    }

    @Test
    public void anUploadWithADescriptionIsStoredAndShowsOnMyProfile() throws Exception {
        MainActivity main = myProfile();
        // Waiting for an empty grid first means the later count of 1 proves the open profile
        // picked up the new clip.
        settle(() -> myGrid(main) != null && myGrid(main).getAdapter().getItemCount() == 0);
        post("My first clip #upload");
        JsonObject clip = myClips().get(0).getAsJsonObject();
        assertEquals("My first clip #upload", clip.get("description").getAsString());
        assertTrue(clip.get("private").getAsBoolean());
        // Comments end up enabled and the language "eng" although the form never touches them, so
        // these are the values the form keeps when left alone.
        assertTrue(clip.get("comments").getAsBoolean());
        assertFalse(clip.get("duet").getAsBoolean());
        assertEquals("eng", clip.get("language").getAsString());
        assertEquals("Lisbon", clip.get("location").getAsString());
        assertEquals("Morning Light", clip.getAsJsonObject("song").get("title").getAsString());
        Request video = new Request.Builder().url(clip.get("video").getAsString()).build();
        // Downloads the stored video and compares its byte count with the local file, so the
        // upload must arrive byte for byte in length.
        assertEquals(this.video.length(), new OkHttpClient().newCall(video).execute().body().bytes().length);
        assertTrue(clip.get("screenshot").getAsString().endsWith(".jpg"));

        // my profile's first page, open before, lists it
        settle(() -> myGrid(main).getAdapter().getItemCount() == 1);
    }

    /** The screen that the one before started, open. */
    private static <T extends Activity> T next(Activity before, Class<T> screen) throws InterruptedException {
        // peekNextStartedActivity waits without taking the intent; the following get takes it,
        // checks it targets the expected screen and builds that screen from it.
        settle(() -> shadowOf(before).peekNextStartedActivity() != null);
        Intent intent = shadowOf(before).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the gallery pick to the post, as the start command runs it: the host alone gives the frames, the song player and the spinners. */
    @Test
    public void aGalleryVideoIsTrimmedAdjustedFilteredAndPostedWithItsThumbnail() throws Exception {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        recorder.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(recorder).getNextStartedActivity();
        // Answers the gallery pick with a file Uri of the recorded clip, as a picker app would.
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TrimmerActivity trimmer = next(recorder, TrimmerActivity.class);
        trimmer.findViewById(R.id.header_next).performClick();
        AdjustAudioActivity adjust = next(trimmer, AdjustAudioActivity.class);
        adjust.findViewById(R.id.export).performClick();
        FilterActivity filters = next(adjust, FilterActivity.class);
        filters.findViewById(R.id.toolbar_button_right).performClick();
        UploadActivity upload = next(filters, UploadActivity.class);
        // Making the clip private keeps it out of other tests' feeds, as every clip these tests
        // post.
        upload.findViewById(R.id.upload_private_switch).performClick();
        upload.findViewById(R.id.base_top_end_button).performClick();
        settle(upload::isFinishing);
        Request thumbnail = new Request.Builder().url(myClips().get(0).getAsJsonObject().get("screenshot").getAsString()).build();
        BufferedImage frame = ImageIO.read(new OkHttpClient().newCall(thumbnail).execute().body().byteStream());
        // The thumbnail's width must equal the source's 160, so it is made at the clip's own
        // width.
        assertEquals(160, frame.getWidth());
    }

    /** My profile's clip grid, while it shows. */
    private static RecyclerView myGrid(MainActivity main) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position by default, so "f0" is the profile's first page. Returns null off the profile
        // or before the page has a view, which is why callers check null first.
        Fragment mine = screen(main) instanceof ProfileFragment ? screen(main).getChildFragmentManager().findFragmentByTag("f0") : null;
        return mine == null || mine.getView() == null ? null : mine.requireView().findViewById(R.id.clips);
    }

    @Test
    public void editingMyClipsDescriptionAndDeletingItChangeTheServer() throws Exception {
        // Worked length: the repeated part is 40 characters times 12, 480, plus 8 for "Before: ",
        // 488 characters, long enough for the page to shorten it.
        post("Before: " + "a long description that goes on and on, ".repeat(12));
        int id = myClips().get(0).getAsJsonObject().get("id").getAsInt();
        MainActivity main = myProfile();
        settle(() -> myGrid(main) != null && myGrid(main).getAdapter().getItemCount() == 1);
        Bundle mine = new Bundle();
        mine.putBoolean("mine", true);
        // Opens the clip with "mine" set; here the slider's page tag is "f" plus the clip id, not
        // a position.
        main.openClip(id, mine);
        settle(() -> screen(main) instanceof PlayerSliderFragment && screen(main).getChildFragmentManager().findFragmentByTag("f" + id) != null);
        ClipFragment page = (ClipFragment) screen(main).getChildFragmentManager().findFragmentByTag("f" + id);
        // the long description shows its first three lines and "See more"
        TextView description = page.requireView().findViewById(R.id.clip_description);
        settle(() -> description.getText().toString().endsWith(" ...See more"));
        page.requireView().findViewById(R.id.clip_edit).performClick();
        // The form is read only once the edit screen's model has a description, so the field is
        // already filled from the server.
        settle(() -> screen(main) instanceof EditClipFragment && ((EditClipFragment) screen(main)).model.description != null);
        View form = screen(main).requireView();
        assertTrue(((TextInputLayout) form.findViewById(R.id.upload_description_text_view)).getEditText().getText().toString().startsWith("Before: "));
        type(form, R.id.upload_description_text_view, "After #edited");
        form.findViewById(R.id.base_top_end_button).performClick();
        // Saving returns to the slider; the server must hold the new description and keep private
        // true from the post.
        settle(() -> screen(main) instanceof PlayerSliderFragment);
        assertEquals("After #edited", myClips().get(0).getAsJsonObject().get("description").getAsString());
        assertTrue(myClips().get(0).getAsJsonObject().get("private").getAsBoolean());

        // the clip's page shows what was saved
        settle(() -> {
            // The page is looked up again by tag on each check, so the test reads whichever page
            // fragment the slider holds now.
            Fragment shown = screen(main).getChildFragmentManager().findFragmentByTag("f" + id);
            return shown != null && shown.getView() != null
                    && "After #edited".equals(((TextView) shown.requireView().findViewById(R.id.clip_description)).getText().toString());
        });
        page = (ClipFragment) screen(main).getChildFragmentManager().findFragmentByTag("f" + id);
        page.requireView().findViewById(R.id.clip_delete).performClick();
        // Deleting asks for confirmation first; the test waits for that dialog before pressing its
        // positive button.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        press(DialogInterface.BUTTON_POSITIVE);
        settle(() -> {
            try {
                return myClips().size() == 0;
            } catch (Exception e) {
                // myClips throws checked exceptions that the condition cannot throw, so they are
                // wrapped to fail the test.
                throw new AssertionError(e);
            }
        });
        // back on my profile, its clips and their count are the server's
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on the profile, both the grid and the clips_count text must show zero.
        settle(() -> myGrid(main) != null && myGrid(main).getAdapter().getItemCount() == 0
                && "0".equals(((TextView) screen(main).requireView().findViewById(R.id.clips_count)).getText().toString()));
    }

    /** The description of every row of the drafts table. */
    private static String drafts() {
        // Reads the database through the application's provider registry, the same instance the
        // app writes drafts into.
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = database.query("SELECT description FROM drafts", null)) {
            while (cursor.moveToNext()) rows.append(cursor.getString(0)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void aDraftIsSavedListedReopenedUpdatedAndDiscarded() throws Exception {
        // Without a song_id, the start button saves the form as a draft and finishes at once.
        UploadActivity upload = upload(new Intent().putExtra("video", video.getPath()));
        type(upload.getWindow().getDecorView(), R.id.upload_description_text_view, "Draft one");
        upload.findViewById(R.id.base_top_start_button).performClick();
        assertTrue(upload.isFinishing());
        assertEquals("Draft one;", drafts());
        // The recorded file no longer exists at its path, while the draft's own files exist later,
        // so saving moves the clip into the draft.
        assertFalse(video.exists());

        // my profile's drafts page lists it
        MainActivity main = myProfile();
        ((ViewPager2) screen(main).requireView().findViewById(R.id.pager)).setCurrentItem(3, false);
        settle(() -> screen(main).getChildFragmentManager().findFragmentByTag("f3") instanceof DraftsFragment
                && screen(main).getChildFragmentManager().findFragmentByTag("f3").getView() != null);
        DraftsFragment list = (DraftsFragment) screen(main).getChildFragmentManager().findFragmentByTag("f3");
        RecyclerView drafts = list.requireView().findViewById(R.id.drafts);
        // Waiting for both the adapter count and the laid-out child count makes sure getChildAt(0)
        // has a row to click.
        settle(() -> drafts.getAdapter().getItemCount() == 1 && drafts.getChildCount() == 1);
        drafts.getChildAt(0).performClick();
        Intent reopen = shadowOf(main).getNextStartedActivityForResult().intent;
        // in the drafts' own task: the system cancels at once the result of a screen started in a new one
        assertEquals(0, reopen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Draft draft = reopen.getParcelableExtra("draft");
        // The draft in the reopen intent carries the paths of its video, screenshot and preview,
        // all of which must exist.
        assertTrue(new File(draft.video).exists() && new File(draft.screenshot).exists() && new File(draft.preview).exists());

        upload = upload(reopen);
        View form = upload.getWindow().getDecorView();
        assertEquals("Draft one", ((EditText) ((TextInputLayout) form.findViewById(R.id.upload_description_text_view)).getEditText()).getText().toString());
        type(form, R.id.upload_description_text_view, "Draft one, better");
        upload.findViewById(R.id.base_top_start_button).performClick();
        // Reopened from a draft, the start button asks first; the positive button updates the same
        // row, so the table still has one entry, now "Draft one, better;".
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(upload.isFinishing());
        assertEquals("Draft one, better;", drafts());
        // The result is not delivered to the list by itself here, so onActivityResult is called
        // directly with EDIT_DRAFT and RESULT_OK to make the list reload.
        list.onActivityResult(DraftsFragment.EDIT_DRAFT, UploadActivity.RESULT_OK, null);
        settle(() -> "Draft one, better".equals(((TextView) drafts.getChildAt(0).findViewById(R.id.description)).getText().toString()));

        upload = upload(reopen);
        upload.findViewById(R.id.base_top_start_button).performClick();
        // Reopening the same intent and pressing the neutral button discards the draft: the table
        // becomes empty and all three files are deleted.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(upload.isFinishing());
        assertEquals("", drafts());
        assertFalse(new File(draft.video).exists() || new File(draft.screenshot).exists() || new File(draft.preview).exists());
    }

    @Test
    public void aPublishedDraftLeavesTheDraftsWithItsFiles() throws Exception {
        UploadActivity upload = upload(new Intent().putExtra("video", video.getPath()));
        type(upload.getWindow().getDecorView(), R.id.upload_description_text_view, "Draft to publish");
        upload.findViewById(R.id.base_top_start_button).performClick();
        Draft draft = new Draft();
        // Reads the saved row back into a Draft by its description, building the same kind of
        // draft extra the drafts list sends.
        try (Cursor row = MainApplication.providerRegistry.get(ClientDatabase.class)
                .query("SELECT id, video, screenshot, preview FROM drafts WHERE description = ?", new Object[]{"Draft to publish"})) {
            assertTrue(row.moveToFirst());
            draft.id = row.getInt(0);
            draft.video = row.getString(1);
            draft.screenshot = row.getString(2);
            draft.preview = row.getString(3);
        }
        draft.description = "Draft to publish";
        // private, as every clip these tests post, so that the feed's tests do not meet it
        draft.isPrivate = true;
        upload = upload(new Intent().putExtra("draft", draft));
        upload.findViewById(R.id.base_top_end_button).performClick();
        // Posting from a draft must publish it, then drop its row and delete its video, screenshot
        // and preview files.
        settle(upload::isFinishing);
        assertEquals("Draft to publish", myClips().get(0).getAsJsonObject().get("description").getAsString());
        assertFalse(drafts().contains("Draft to publish"));
        assertFalse(new File(draft.video).exists() || new File(draft.screenshot).exists() || new File(draft.preview).exists());
    }
}
