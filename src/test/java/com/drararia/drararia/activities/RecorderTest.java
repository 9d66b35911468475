/*
 * Exercises RecorderActivity, DuetRecorderActivity and the audio workers end to end under
 * Robolectric, and checks the real media files they write with the ffmpeg and ffprobe command-line
 * tools. Before each test WorkManager is swapped for one whose executors run each task inline, so
 * enqueued work completes while the main looper is idled. Clock-driven steps are advanced with
 * idle, which moves the main looper forward by whole seconds and then drains follow-up tasks.
 * Lengths and frame sizes of the output files are read back with duration and probe, and these
 * tests need both executables on the path.
 */
package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.core.common.filters.FilterType;

import com.drararia.drararia.Backend;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.Sticker;
import com.drararia.drararia.workers.DelayAudioWorker;
import com.drararia.drararia.workers.MergeAudiosWorker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.munon.turboimageview.TurboImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    /** WorkManager runs each work at once, on the thread that idles the main looper. */
    @Before
    public void synchronousWork() {
        Context context = RuntimeEnvironment.getApplication();
        // Both executors are Runnable::run, so every task runs on whichever thread hands it over
        // instead of on a background pool.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this inline instance for the rest of
        // the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    static double duration(String path) throws Exception {
        // ffprobe prints only the container duration in seconds as a bare number, because csv=p=0
        // drops the key; the first line is parsed. With no output line, readLine returns null and
        // the trim throws.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        try (BufferedReader output = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            return Double.parseDouble(output.readLine().trim());
        }
    }

    /**
     * Advances the main looper's clock by the given seconds, running what falls due, then idles
     * five more times so tasks posted by those tasks also run; idle(0) only drains.
     */
    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps the create button, then a row of the create sheet it opened. */
    private static void create(MainActivity main, int row) {
        // Each call expects the sheet to expand on the create button and to collapse again once
        // the row is tapped, so rows can be tapped one after another.
        main.findViewById(R.id.nav_create).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.createSheet.getState());
        main.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.createSheet.getState());
    }

    @Test
    public void theCreateSheetOpensTheRecorderTheDraftsAndTheScannerOnceLoggedIn() {
        Backend.start();
        // A server_token preference is written before MainActivity is built, matching the
        // logged-in state this test names.
        j.x.a.a.b.i.Preferences.preferences.edit().putString("server_token", "token").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The close row is only checked to collapse the sheet.
        create(main, R.id.create_close);
        create(main, R.id.create_record);
        assertEquals(RecorderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        create(main, R.id.create_drafts);
        assertEquals(R.id.fragment_drafts, main.navController.getCurrentDestination().getId());
        create(main, R.id.create_scan_qr);
        assertEquals(R.id.fragment_scan_qr, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void twoPartsAtDoubleSpeedMergeIntoOneVideoForTheNextScreen() throws Exception {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // With no recorded parts, merge starts no activity.
        recorder.findViewById(R.id.merge).performClick();
        assertNull(shadowOf(recorder).getNextStartedActivity());

        // At 2x speed each part gets two seconds of looper time, so its file should last about 1.0
        // s (2 / 2), within 0.15 s.
        recorder.findViewById(R.id.speed_2x).performClick();
        assertEquals(2f, recorder.session.speed, 0);
        for (int part = 0; part < 2; part++) {
            recorder.findViewById(R.id.record).performClick();
            assertTrue(recorder.cameraView.f());
            idle(2);
            recorder.findViewById(R.id.record).performClick();
            idle(0);
        }
        assertEquals(2, recorder.session.recordings.size());
        assertEquals(1.0, duration(recorder.session.recordings.get(1).path), 0.15);

        // Merging two parts of 1.0 s each gives a 2.0 s video, passed to TrimmerActivity in the
        // video extra; the first part's file is gone afterwards.
        recorder.findViewById(R.id.merge).performClick();
        idle(0);
        Intent next = shadowOf(recorder).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2.0, duration(next.getStringExtra("video")), 0.15);
        assertFalse(new File(recorder.session.recordings.get(0).path).exists());
    }

    static String probe(String path) throws Exception {
        // Prints width,height of the first video stream, for example 720,640.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=p=0", path).start();
        try (BufferedReader output = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            return output.readLine().trim();
        }
    }

    @Test
    public void aDuetSetsThePartBesideTheOriginalWhenTheOriginalEnds() throws Exception {
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "original.mp4");
        // Builds a three-second 360x640 test video with a sine soundtrack; exit code 0 means
        // ffmpeg succeeded.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=360x640:rate=30",
                "-f", "lavfi", "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p", original.getPath()).start().waitFor());
        DuetRecorderActivity duet = Robolectric.buildActivity(DuetRecorderActivity.class,
                new Intent().putExtra("video", Uri.fromFile(original))).setup().get();
        // A duet shows no merge button.
        assertEquals(View.GONE, duet.findViewById(R.id.merge).getVisibility());
        duet.findViewById(R.id.record).performClick();
        // At most five rounds, each sleeping 200 ms of real time and advancing the looper one
        // second; the loop stops early once cameraView.f() is false. The original lasts three
        // seconds, so five rounds leave room past its end.
        for (int second = 0; second < 5 && duet.cameraView.f(); second++) {
            Thread.sleep(200);
            idle(1);
        }
        assertFalse(duet.cameraView.f());
        idle(0);
        Intent next = shadowOf(duet).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), next.getComponent().getClassName());
        // The part and the original, each 360 wide, side by side give 720 wide at the original's
        // 640 height.
        assertEquals("720,640", probe(next.getStringExtra("video")));
    }

    @Test
    public void withASongTheMergedPartsGetTheSongsSound() throws Exception {
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.m4a");
        // REPLACE_EXISTING lets the copy succeed even if a file of that name is still in the cache
        // directory.
        Files.copy(Paths.get("stubs/server/media/song.m4a"), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // started from a song's grid: its button names the song, which goes on to the trimmer
        Song morning = new Song();
        // This id 1 is expected back as the trimmer's song_id extra.
        morning.id = 1;
        morning.title = "Morning Light";
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class,
                new Intent().putExtra("audio", Uri.fromFile(song)).putExtra("song", morning)).setup().get();
        assertEquals("Morning Light", ((TextView) recorder.findViewById(R.id.song)).getText().toString());
        recorder.findViewById(R.id.record).performClick();
        // Records for three seconds of looper time, longer than the song.
        idle(3);
        recorder.findViewById(R.id.record).performClick();
        idle(0);
        recorder.findViewById(R.id.merge).performClick();
        idle(0);
        // the song is a second long: the clip ends with it
        Intent trimmer = shadowOf(recorder).getNextStartedActivity();
        assertEquals(1.0, duration(trimmer.getStringExtra("video")), 0.15);
        // song_id carries morning.id; 0 is only the default when the extra is absent.
        assertEquals(1, trimmer.getIntExtra("song_id", 0));
    }

    @Test
    public void aFilterPickedFromTheListGoesOnTheCamera() {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // The filter button shows the filter list, and a second click hides it again.
        recorder.findViewById(R.id.filter).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView filters = recorder.findViewById(R.id.filters);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        filters.measure(1080, 200);
        filters.layout(0, 0, 1080, 200);
        // The list is expected in FilterType order, so CONTRAST's ordinal is its position; picking
        // it must put a shader containing the expected contrast term on the camera.
        filters.findViewHolderForAdapterPosition(FilterType.CONTRAST.ordinal()).itemView.performClick();
        assertTrue(recorder.cameraView.getFilter().getFragmentShader().contains("(1.0 + -0.5)"));
        recorder.findViewById(R.id.filter).performClick();
        assertEquals(View.GONE, filters.getVisibility());
    }

    /** The audio steps the export chains: the song one second late under the video, then mixed at half volume. */
    @Test
    public void theSongIsDelayedUnderTheVideoThenMixed() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(cache, "video.mp4"), song = new File(cache, "late.m4a");
        File delayed = new File(cache, "delayed.mp4"), mixed = new File(cache, "mixed.aac");
        // A three-second 64x112 video with no audio stream.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=64x112:rate=30",
                "-t", "3", "-pix_fmt", "yuv420p", video.getPath()).start().waitFor());
        Files.copy(Paths.get("stubs/server/media/song.m4a"), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Delay step: the song goes under the video, offset by 1000 ms, and is written to
        // delayed.mp4.
        OneTimeWorkRequest delay = new OneTimeWorkRequest.Builder(DelayAudioWorker.class).setInputData(new Data.Builder()
                .putString("video", video.getPath()).putString("audio", song.getPath()).putLong("delay", 1000)
                .putString("output", delayed.getPath()).build()).build();
        // Mix step: delayed.mp4 is the only input, at volume 0.5, and the result is written as
        // AAC.
        OneTimeWorkRequest mix = new OneTimeWorkRequest.Builder(MergeAudiosWorker.class).setInputData(new Data.Builder()
                .putString("input_1", delayed.getPath()).putFloat("input_1_volume", 0.5f)
                .putString("output", mixed.getPath()).build()).build();
        // then makes the mix wait for the delay; with the inline executors both have run by the
        // time the looper is idled.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).beginWith(delay).then(mix).enqueue();
        idle(0);
        // Both outputs keep the video's 3.0 s length; the mixed AAC is allowed 0.25 s instead of
        // 0.15.
        assertEquals(3.0, duration(delayed.getPath()), 0.15);
        assertEquals(3.0, duration(mixed.getPath()), 0.25);
        // The song given to the delay step no longer exists once the chain has run.
        assertFalse(song.exists());
    }

    @Test
    public void closingAsksFirstThenLeavesTheRecorder() {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        recorder.findViewById(R.id.close).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and leaves the recorder open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(recorder.isFinishing());
        // On a second try, the positive button finishes the recorder.
        recorder.findViewById(R.id.close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void aPickedStickerShowsOnTheOverlayUntilMarkedAndRemoved() throws Exception {
        Backend.start();
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        Sticker sticker = new Sticker();
        // The sticker's image URL is built from the api.base.url system property.
        sticker.image = System.getProperty("api.base.url") + "media/sticker.png";
        // The result goes straight to onActivityResult with 60608, the request code the sticker
        // button opens its picker with, so no picker runs.
        recorder.onActivityResult(60608, Activity.RESULT_OK, new Intent().putExtra("sticker", sticker));
        TurboImageView overlay = recorder.findViewById(R.id.stickers);
        // The image loads asynchronously; once it does, exactly one object must be on the overlay.
        settle(() -> overlay.getObjectCount() > 0);
        assertEquals(1, overlay.getObjectCount());
        View remove = recorder.findViewById(R.id.remove_stickers);
        // With no sticker marked, remove takes nothing off.
        remove.performClick();
        assertEquals(1, overlay.getObjectCount());
        j.c0.a.c image = overlay.a.get(0);
        // An ACTION_UP one pixel inside the image's top-left corner marks it, so the next remove
        // takes it off and hides the button.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, image.left + 1, image.top + 1, 0));
        remove.performClick();
        assertEquals(0, overlay.getObjectCount());
        assertEquals(View.GONE, remove.getVisibility());
    }

    @Test
    public void theTimerCountsDownThenRecordsForTheChosenTime() throws Exception {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        recorder.findViewById(R.id.timer).performClick();
        ((Slider) recorder.findViewById(R.id.recordTimeSlider)).setValue(4000);
        // With the slider at 4000 the part is expected to last 4.0 s.
        recorder.findViewById(R.id.timer_start).performClick();
        View overlay = recorder.findViewById(R.id.blackOverlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // One second after start the countdown reads 3 and f() is false; two seconds later the
        // overlay is gone and f() is true, so the countdown lasts three seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3", ((TextView) recorder.findViewById(R.id.countdownText)).getText().toString());
        assertFalse(recorder.cameraView.f());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(recorder.cameraView.f());
        // Four more seconds later f() is false again without another tap, and the part lasts 4.0
        // s.
        idle(4);
        assertFalse(recorder.cameraView.f());
        assertEquals(4.0, duration(recorder.session.recordings.get(0).path), 0.15);
    }
}
