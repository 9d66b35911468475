/*
 * Drives the recorder's song and sticker pickers through Robolectric, with Backend started before
 * each test. A fresh RecorderActivity is built before every test. open clicks one of its buttons
 * and builds the picker from the intent that click launched. Each test then works the picker's
 * lists and checks the result intent, and often what the recorder shows after receiving it. One
 * test instead goes from MainActivity's clip grid to the recorder. Lists fill asynchronously, so
 * each check is handed to settle as a condition rather than asserted at once.
 */
package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.Backend;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.Sticker;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The song picker and the sticker picker, against the server stand-in, as the recorder opens them; recording with a song from its clip grid. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Rebuilt before every test, so a result fed to it through receiveResult never carries over
     * into another test.
     */
    private RecorderActivity recorder;

    @Before
    public void start() {
        // Backend.start is called before the recorder is built, so the backend is up before any
        // activity of the test exists.
        Backend.start();
        recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
    }

    /**
     * A paged adapter's current list is null until the first page arrives; an empty list is
     * returned then, so size checks inside settle come out false instead of throwing.
     */
    static List<String> titles(RecyclerView songs) {
        List<Song> list = ((PagedListAdapter<Song, ?>) songs.getAdapter()).getCurrentList();
        return list == null ? List.of() : list.stream().map(song -> song.title).collect(Collectors.toList());
    }

    /** Opens the picker that the recorder's button asked for (request code 60606 or 60608). */
    private <T extends Activity> T open(int button, Class<T> picker, int requestCode) {
        recorder.findViewById(button).performClick();
        // peek reads the launched intent without consuming it, and the get below consumes that
        // same entry to read its request code, so both checks concern the one launch.
        Intent intent = shadowOf(recorder).peekNextStartedActivityForResult().intent;
        assertEquals(requestCode, shadowOf(recorder).getNextStartedActivityForResult().requestCode);
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        // Building the picker from that exact intent carries over whatever extras the recorder put
        // on it.
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    /** The record button of a song's clip grid fetches the song's sound and opens the recorder with both. */
    @Test
    public void aSongsGridRecordsWithTheSong() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle params = new Bundle();
        params.putInt("song", 1);
        main.openClips("Morning Light", params);
        // The header is looked up afresh on each call, because the grid fragment's view does not
        // exist until navigation to it has finished; null means not there yet.
        Supplier<View> header = () -> {
            // The clip grid is the primary navigation fragment inside nav_host's child fragment
            // manager.
            Fragment grid = main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
            return grid.getView() == null ? null : grid.getView().findViewById(R.id.song);
        };
        settle(() -> header.get() != null && header.get().getVisibility() == View.VISIBLE, 50);
        header.get().findViewById(R.id.record).performClick();
        // The recorder is started only after the song's sound has been fetched, so the test waits
        // for a started activity instead of reading it at once.
        settle(() -> shadowOf(main).peekNextStartedActivity() != null, 50);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Morning Light", ((Song) intent.getParcelableExtra("song")).title);
        File audio = new File(((Uri) intent.getParcelableExtra("audio")).getPath());
        // The audio extra is a file Uri whose bytes must equal the stub song, which shows the
        // whole file was written locally.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/song.m4a")), Files.readAllBytes(audio.toPath()));
    }

    @Test
    public void searchingNarrowsTheSongsAndAPickedSongComesBackDownloadedToTheRecorder() throws Exception {
        SongPickerActivity picker = open(R.id.song, SongPickerActivity.class, 60606);
        RecyclerView songs = picker.findViewById(R.id.songs);
        // Two songs are listed before any search or section narrows them; the search and section
        // tests both start from this count.
        settle(() -> titles(songs).size() == 2, 50);

        ((EditText) picker.findViewById(R.id.search)).setText("salsa");
        // Waits both for the list to narrow to Salsa Loop and for row 0 to be bound on screen with
        // that title, since a view holder can lag behind the adapter's list.
        settle(() -> titles(songs).equals(List.of("Salsa Loop")) && songs.findViewHolderForAdapterPosition(0) != null
                && ((TextView) songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString().startsWith("Salsa"), 50);

        // Clicking the row reveals its use button; the supplier finds it again on each call
        // because the row can be rebound, and the wait is for a click listener, not just for the
        // view.
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Supplier<View> use = () -> songs.findViewHolderForAdapterPosition(0) == null ? null
                : songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.use);
        settle(() -> use.get() != null && use.get().hasOnClickListeners(), 50);
        use.get().performClick();
        // Using a song finishes the picker with RESULT_OK and an audio Uri whose file holds the
        // same bytes as the stub song.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        File audio = new File(((Uri) result.getParcelableExtra("audio")).getPath());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/song.m4a")), Files.readAllBytes(audio.toPath()));

        // Feeding the picker's result to the recorder sets the session's song, the recorder's
        // audio path and the label on its song button.
        shadowOf(recorder).receiveResult(new Intent(recorder, SongPickerActivity.class), Activity.RESULT_OK, result);
        assertEquals("Salsa Loop", recorder.session.song.title);
        assertEquals(audio.getPath(), recorder.audio.getPath());
        assertEquals("Salsa Loop", ((TextView) recorder.findViewById(R.id.song)).getText().toString());
    }

    @Test
    public void checkedSectionsNarrowTheSongsUntilUnchecked() throws Exception {
        SongPickerActivity picker = open(R.id.song, SongPickerActivity.class, 60606);
        RecyclerView songs = picker.findViewById(R.id.songs);
        RecyclerView sections = picker.findViewById(R.id.sections);
        // Also waits for section row 1 to be bound, since it is tapped next.
        settle(() -> titles(songs).size() == 2 && sections.findViewHolderForAdapterPosition(1) != null, 50);

        TextView latin = (TextView) sections.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Latin", latin.getText().toString());
        // A first tap checks Latin and narrows the list to Salsa Loop; the second tap unchecks it
        // and both songs come back.
        latin.performClick();
        settle(() -> titles(songs).equals(List.of("Salsa Loop")), 50);
        latin.performClick();
        settle(() -> titles(songs).size() == 2, 50);
    }

    @Test
    public void aLocalAudioFileComesBackCopiedWithoutASong() throws Exception {
        SongPickerActivity picker = open(R.id.song, SongPickerActivity.class, 60606);
        picker.findViewById(R.id.file).performClick();
        Intent document = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", document.getType());

        File chosen = File.createTempFile("chosen", ".m4a");
        Files.write(chosen.toPath(), new byte[] {1, 2, 3});
        shadowOf(picker).receiveResult(document, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        Intent result = shadowOf(picker).getResultIntent();
        // A local file gives no song extra; the audio comes back as a copy inside the picker's
        // cache directory with the same three bytes.
        assertNull(result.getParcelableExtra("song"));
        File copy = new File(((Uri) result.getParcelableExtra("audio")).getPath());
        assertTrue(copy.getPath().startsWith(picker.getCacheDir().getPath()));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void theSongCannotChangeOnceAPartIsRecorded() {
        // A single recording in the session is enough to lock the song: the click starts no
        // activity and shows the locked message as a toast.
        recorder.session.recordings.add(new RecorderActivity.Recording());
        recorder.findViewById(R.id.song).performClick();
        assertNull(shadowOf(recorder).getNextStartedActivity());
        assertEquals(recorder.getString(R.string.message_song_select_locked), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the sticker at the position on the picker's first tab ("Faces"): the picker's result, sticker 1 or 2. */
    public static Intent pickSticker(StickerPickerActivity picker, int position) throws InterruptedException {
        TabLayout tabs = picker.findViewById(R.id.tabs);
        // The tabs load asynchronously; two are expected, and the first must read Faces.
        settle(() -> tabs.getTabCount() == 2, 50);
        assertEquals("Faces", tabs.getTabAt(0).getText().toString());
        // Waits until the stickers list exists and has a bound view holder at the requested
        // position before tapping it.
        settle(() -> picker.findViewById(R.id.stickers) != null
                && ((RecyclerView) picker.findViewById(R.id.stickers)).findViewHolderForAdapterPosition(position) != null, 50);
        ((RecyclerView) picker.findViewById(R.id.stickers)).findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picked sticker's id is position + 1, so position 1 gives sticker 2.
        assertEquals(position + 1, ((Sticker) result.getParcelableExtra("sticker")).id);
        return result;
    }

    @Test
    public void aPickedStickerGoesBackToTheRecorder() throws Exception {
        // Picks the second Faces sticker, id 2, and hands the result to the recorder, whose
        // remove_stickers button must then become visible.
        Intent result = pickSticker(open(R.id.sticker, StickerPickerActivity.class, 60608), 1);

        shadowOf(recorder).receiveResult(new Intent(recorder, StickerPickerActivity.class), Activity.RESULT_OK, result);
        settle(() -> recorder.findViewById(R.id.remove_stickers).getVisibility() == View.VISIBLE, 50);
    }
}
