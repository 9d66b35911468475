/*
 * Drives the app's home feed and clip player under Robolectric against the local server that
 * Backend.start() brings up before each test, checking both what the screens show and what the
 * server then holds. Each test builds MainActivity through feed(), which waits until the front
 * tab's resumed PlayerSliderFragment has clips and a resumed clip page. The helpers tabs(),
 * slider() and current() walk that chain of fragment managers afresh on every call. logIn() must
 * run before feed() when a test acts as a user, because it stores the token the app's calls read.
 * Downloads are checked by piping the written videos through the ffprobe and ffmpeg command-line
 * tools.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkManagerImpl;

import app.api.ApiService;
import app.ui.listeners2.ClipFragment;
import app.ui.listeners2.FollowingPlaceholderFragment;

import com.drararia.drararia.Backend;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.drararia.drararia.activities.DuetRecorderActivity;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The home feed and the clip player, against the server stand-in: the clips it lists, moving to the
 * next, liking and saving, sharing a link, downloading a watermarked copy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipPlayerTest {

    /**
     * Set before every test; tests that edit clip data read and change its stored records
     * directly.
     */
    private StandInServer server;
    private MainActivity activity;
    /**
     * A client apart from the app's, so the assertions read the server's state without going
     * through any code under test.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * The bearer token from logIn(); it stays null in tests that never log in.
     */
    private String token;

    @Before
    public void start() {
        server = Backend.start();
    }

    /** Logs alice in on the server stand-in and stores her token, which the app's calls then carry. */
    private void logIn() throws Exception {
        // Requests a code for the email, reads back the code the server recorded for it, and
        // trades it for a token, so no real mail is involved.
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        api.requestEmailOtp("alice@example.org").execute();
        token = api.loginEmail("alice@example.org", server.lastCode("alice@example.org"), null, null).execute().body().token;
        // The same token goes into the app's preferences under "server_token" and into the field
        // used by serverClip().
        j.x.a.a.b.i.Preferences.putString("server_token", token);
    }

    /** The clip as the server now tells it to the logged-in user. */
    private JsonObject serverClip(int id) throws Exception {
        // The base URL property is joined directly to "clips/", so it must end with a slash.
        Request request = new Request.Builder().url(System.getProperty("api.base.url") + "clips/" + id).header("Authorization", "Bearer " + token).build();
        // Returns only the "data" object of the response body; its flags such as "liked" and
        // "saved" describe the clip as seen by the token's user.
        return new JsonParser().parse(http.newCall(request).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Reads one boolean flag of the clip; any failure becomes an AssertionError, so its callers,
     * the settle conditions among them, handle no checked exceptions.
     */
    private boolean serverState(int id, String flag) {
        try {
            return serverClip(id).get(flag).getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs a command and returns its combined stdout and stderr. The output is read fully before
     * waitFor(), so a process filling its output buffer cannot block the wait.
     */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return output;
    }

    /** No WorkManager yet, as in a new process: the app starts its own on the first use. */
    private static void noWorkManager() throws Exception {
        WorkManagerImpl.setDelegate(null);
        // The default instance sits in a private static field, hence the reflection; set(null,
        // null) uses a null receiver because the field is static.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens the main screen on the home feed and waits for its clips. */
    private PlayerSliderFragment feed() throws Exception {
        // setup() takes the activity through create, start and resume, so the navigation host and
        // its first screen exist when the settle begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three conditions, because the slider, its first page of clips and the resumed clip page
        // each appear asynchronously.
        settle(() -> slider() != null && slider().viewPager.getAdapter().getItemCount() > 0 && current() != null);
        return slider();
    }

    private PlayerSliderFragment slider() {
        // Only the resumed fragment counts, so a tab fragment that was created but is not in front
        // is skipped; null is returned while none is resumed.
        for (Fragment fragment : tabs().getChildFragmentManager().getFragments()) {
            if (fragment instanceof PlayerSliderFragment && fragment.isResumed()) return (PlayerSliderFragment) fragment;
        }
        return null;
    }

    private PlayerTabsFragment tabs() {
        FragmentManager host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager();
        // The primary navigation fragment is the screen now shown; this cast fails once another
        // destination, such as the player, is on top.
        return (PlayerTabsFragment) host.getPrimaryNavigationFragment();
    }

    /** The clip page in front. */
    private ClipFragment current() {
        // Same resumed-only rule as slider(); calling it when slider() is null throws, so
        // conditions check slider() first.
        for (Fragment fragment : slider().getChildFragmentManager().getFragments()) {
            if (fragment instanceof ClipFragment && fragment.isResumed()) return (ClipFragment) fragment;
        }
        return null;
    }

    @Test
    public void theFeedListsTheServersClipsNewestFirstAndMovesToTheNext() throws Exception {
        PlayerSliderFragment slider = feed();
        // the 11 public clips, newest first, in pages of 10
        assertEquals(11, current().clip.id);
        // The first page holds 10 clips; waiting for 11 means the second page has loaded too.
        settle(() -> slider.viewPager.getAdapter().getItemCount() == 11);
        // Without smooth scrolling, the move to the second clip happens at once.
        slider.viewPager.setCurrentItem(1, false);
        settle(() -> current() != null && current().clip.id == 10);
        assertEquals("@bob", ((TextView) current().requireView().findViewById(R.id.clip_user)).getText().toString());

        // the following feed asks a guest to log in
        tabs().requireView().findViewById(R.id.header_tab_1).performClick();
        ShadowLooper.idleMainLooper();
        // FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is the tab with
        // item id 0.
        Fragment following = tabs().getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(following instanceof FollowingPlaceholderFragment);
        following.requireView().findViewById(R.id.login_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.loginSheet.getState());
    }

    @Test
    public void openingAClipPlaysItFirstThenTheOthersOfItsGridAndItsLinkOpens() throws Exception {
        feed();
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", new ArrayList<>(List.of("funny")));
        // The params Bundle describes the grid the clip was opened from, here the clips tagged
        // "funny"; the player lists that grid's clips after the opened one.
        activity.openClip(5, params);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragment_player, activity.navController.getCurrentDestination().getId());
        Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = ((PlayerSliderFragment) player).viewPager;
        settle(() -> pager.getAdapter().getItemCount() == 3);
        List<Integer> ids = new ArrayList<>();
        // The order is read from the adapter's list differ, which holds the clips in the order the
        // pager shows them.
        for (Clip clip : ((PlayerSliderFragment.ClipPagerAdapter) pager.getAdapter()).differ.getCurrentList()) ids.add(clip.id);
        assertEquals(List.of(5, 10, 2), ids);

        // Clip pages are tagged "f" plus the clip id, so "f5" is the page of clip 5.
        ClipFragment first = (ClipFragment) player.getChildFragmentManager().findFragmentByTag("f5");
        first.requireView().findViewById(R.id.clip_cta).performClick();
        // getNextStartedActivity() removes the intent from the recorded starts, so each started
        // intent can be taken only once.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/shop", link.getDataString());
    }

    /** The arguments of the screen the tap opened, once it is the one with this id. */
    private Bundle opened(int destination) throws InterruptedException {
        // Waiting on the destination id covers navigation that completes after the tap returns.
        settle(() -> activity.navController.getCurrentDestination().getId() == destination);
        // Reads the current back stack entry, so after several taps it returns the arguments of
        // the latest screen.
        return activity.navController.getCurrentBackStackEntry().getArguments();
    }

    /** Taps the marked word of a text (a hashtag, a mention). */
    private static void tap(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        // Calls onClick on each clickable span whose covered text equals the word, instead of
        // simulating a touch at a position. If no span matches, nothing happens, and the following
        // wait or assertion fails.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(word)) span.onClick(view);
        }
    }

    @Test
    public void theClipsUserMentionHashtagAndSongOpenTheirProfilesAndGrids() throws Exception {
        feed();
        current().requireView().findViewById(R.id.clip_user).performClick();
        // Tapping the author of the newest clip opens the profile of user 3.
        assertEquals(3, opened(R.id.fragment_profile).getInt("user"));

        activity.openClip(9, null);
        ShadowLooper.idleMainLooper();
        Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        // The page is looked up by its "f" plus clip id tag once the player has created it.
        settle(() -> player.getChildFragmentManager().findFragmentByTag("f9") != null);
        View page = player.getChildFragmentManager().findFragmentByTag("f9").requireView();
        TextView description = page.findViewById(R.id.clip_description), song = page.findViewById(R.id.clip_song);
        assertEquals("♫ Salsa Loop", song.getText().toString());
        song.performClick();
        // The song tap opens the clips grid with params holding the song id; the hashtag and
        // mention taps below each push a further screen, which opened() reads from the top of the
        // back stack.
        assertEquals(2, opened(R.id.fragment_clips).getBundle("params").getInt("song"));
        tap(description, "#dance");
        assertEquals(List.of("dance"), opened(R.id.fragment_clips).getBundle("params").getStringArrayList("hashtags"));
        tap(description, "@bob");
        assertEquals(2, opened(R.id.fragment_profile).getInt("user"));
    }

    @Test
    public void aDescriptionOfFourShortLinesShowsItsFirstThreeAndSeeMore() throws Exception {
        // Edits the server's stored record in place, and the app's next fetch returns the new
        // text. The four short lines must be shown cut to three.
        JsonObject stored = server.list("clips").stream().filter(c -> c.get("id").getAsInt() == 4).findFirst().get();
        String before = stored.get("description").getAsString();
        stored.addProperty("description", "Fun\nat\nthe\nbeach");
        try {
            feed();
            activity.openClip(4, null);
            ShadowLooper.idleMainLooper();
            Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
            settle(() -> player.getChildFragmentManager().findFragmentByTag("f4") != null);
            TextView description = player.getChildFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.clip_description);
            // The collapsed text keeps three lines and ends with " ...See more", the part that
            // tap() finds as a clickable span.
            settle(() -> description.getText().toString().equals("Fun\nat\nthe\n ...See more"));
            tap(description, "See more");
            // Expanding shows all four lines followed by " See less"; the text is checked right
            // after the tap, without waiting.
            assertEquals("Fun\nat\nthe\nbeach See less", description.getText().toString());
        } finally {
            // Restored in a finally block, so the changed description does not outlive this test,
            // even if it fails.
            stored.addProperty("description", before);
        }
    }

    @Test
    public void likingAndSavingAClipChangesItOnTheServerAndOnScreen() throws Exception {
        logIn();
        feed();
        ClipFragment clip = current();
        int id = clip.clip.id;
        TextView like = clip.requireView().findViewById(R.id.clip_like);
        // The clip starts unliked, so its count reads "0".
        assertEquals("0", like.getText().toString());
        like.performClick();
        assertTrue(like.isSelected());
        // The selected state and the count change at once, checked without waiting, while the
        // server only catches up later, hence the settle on the server's flag.
        assertEquals("1", like.getText().toString());
        settle(() -> serverState(id, "liked"));
        // The server's count rises by exactly one, so a single like was recorded.
        assertEquals(1, serverClip(id).get("likesCount").getAsInt());
        like.performClick();
        assertEquals("0", like.getText().toString());
        // A second tap undoes the like both on screen and on the server.
        settle(() -> !serverState(id, "liked"));

        TextView save = clip.requireView().findViewById(R.id.clip_save);
        save.performClick();
        assertTrue(save.isSelected());
        settle(() -> serverState(id, "saved"));
        save.performClick();
        // Saving follows the same toggle pattern as liking, but only the selected state and the
        // server flag are checked, not a count.
        settle(() -> !serverState(id, "saved"));
    }

    @Test
    public void sharingAClipBuildsTheLinkForIt() throws Exception {
        feed();
        ClipFragment clip = current();
        clip.requireView().findViewById(R.id.clip_share).performClick();
        ShadowLooper.idleMainLooper();
        // The share button opens the clip sheet, which is expanded; its action button then
        // collapses it and starts a chooser.
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.sheet_clip));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        activity.findViewById(R.id.clip_sheet_action).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT; its text carries a link to clip
        // 11, the newest clip, URL-encoded as a query parameter.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch this clip https://drararia.page.link?link=https%3A%2F%2Fdrararia.com%2Fclips%2F11",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Whether the first frame's two columns 8 pixels left of the right edge holds a red pixel. */
    private static boolean hasRed(String video) throws Exception {
        // Decodes one frame and crops it to a strip 2 pixels wide and full height, starting 8
        // pixels from the right edge, then writes it as raw RGB with 3 bytes per pixel.
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video, "-frames:v", "1", "-vf", "crop=2:ih:iw-8:0",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] pixels = process.getInputStream().readAllBytes();
        for (int i = 0; i + 2 < pixels.length; i += 3) {
            // A pixel counts as red when its red byte is above 160 and its blue byte below 120;
            // green is not checked. The i + 2 bound skips a trailing partial pixel.
            if ((pixels[i] & 0xff) > 160 && (pixels[i + 2] & 0xff) < 120) return true;
        }
        return false;
    }

    /** Whether the first frame's highest white pixel stands in a row below its lowest red one (frames 64 wide). */
    private static boolean textBelowLogo(String video) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] pixels = process.getInputStream().readAllBytes();
        // Both hold byte offsets into the frame; -1 means no such pixel was found.
        int lastRed = -1, firstWhite = -1;
        for (int i = 0; i + 2 < pixels.length; i += 3) {
            // Keeps overwriting lastRed, so it ends at the last red pixel in scan order, the
            // lowest one. firstWhite is set once, at the topmost pixel whose three channels all
            // exceed 200.
            if ((pixels[i] & 0xff) > 160 && (pixels[i + 2] & 0xff) < 120) lastRed = i;
            if (firstWhite < 0 && (pixels[i] & 0xff) > 200 && (pixels[i + 1] & 0xff) > 200 && (pixels[i + 2] & 0xff) > 200) firstWhite = i;
        }
        // A row is 64 × 3 = 192 bytes, so offset 1920 lies in row 10. Without red this returns
        // false. Without white, -1 / 192 truncates to 0, which is not above any row, so it also
        // returns false.
        return lastRed >= 0 && firstWhite / (64 * 3) > lastRed / (64 * 3);
    }

    @Test
    public void aDuetDownloadsTheClipThenOpensTheDuetRecorderOnIt() throws Exception {
        // Reset first, so the duet's work runs under the WorkManager the app creates itself.
        noWorkManager();
        logIn();
        feed();
        current().requireView().findViewById(R.id.clip_duet).performClick();
        // peekNextStartedActivity() leaves the intent in place; the line after it takes the
        // intent.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent duet = shadowOf(activity).getNextStartedActivity();
        assertEquals(DuetRecorderActivity.class.getName(), duet.getComponent().getClassName());
        // The "video" extra is a file Uri; a non-empty file shows the clip was downloaded before
        // the recorder opened.
        assertTrue(new File(((Uri) duet.getParcelableExtra("video")).getPath()).length() > 0);
    }

    @Test
    public void aClipsSoundOpensTheShortVideoRecorderWithIt() throws Exception {
        noWorkManager();
        // No logIn() here: the sound action of the share sheet is run as a guest.
        feed();
        current().requireView().findViewById(R.id.clip_share).performClick();
        activity.findViewById(R.id.clip_sheet_sound).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent recorder = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlivcSvideoRecordActivity.class.getName(), recorder.getComponent().getClassName());
        // "music_uri" is passed as a plain file path string, not a Uri, and the file must not be
        // empty.
        assertTrue(new File(recorder.getStringExtra("music_uri")).length() > 0);
    }

    @Test
    public void downloadingAClipWritesAWatermarkedVideo() throws Exception {
        noWorkManager();
        feed();
        Clip first = current().clip;
        current().requireView().findViewById(R.id.clip_download).performClick();
        // Each finished download shows one toast, so the toast count tells when the first and then
        // the second download are done.
        settle(() -> ShadowToast.shownToastCount() == 1);
        slider().viewPager.setCurrentItem(1, false);
        // `!=` compares object references, so this waits until the front page shows a different
        // Clip object.
        settle(() -> current() != null && current().clip != first);
        current().requireView().findViewById(R.id.clip_download).performClick();
        settle(() -> ShadowToast.shownToastCount() == 2);
        File[] videos = activity.getCacheDir().listFiles((directory, name) -> name.endsWith(".mp4"));
        // Exactly two mp4 files, so the two downloads wrote separate files in the cache directory.
        assertEquals(2, videos.length);
        for (File video : videos) {
            // ffprobe prints codec, width, height and duration for the first video stream; each
            // copy must be H.264, 64 × 112, one second long.
            assertEquals("h264,64,112,1.000000", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=codec_name,width,height,duration", "-of", "csv=p=0", video.getPath()).trim());
            // the stand-in's clip is plain blue; the logo, red, now stands near its right edge
            assertTrue(hasRed(video.getPath()));
            // the app's name, white, stands under the logo
            assertTrue(textBelowLogo(video.getPath()));
        }
        // The source clip itself has no red near its right edge, so the red found in the copies
        // comes from the added watermark.
        assertFalse(hasRed("stubs/server/media/clip.mp4"));
        assertEquals("Saved to your gallery.", ShadowToast.getTextOfLatestToast());
    }
}
