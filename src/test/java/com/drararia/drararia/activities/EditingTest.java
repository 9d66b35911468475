/*
 * Drives the editing screens under Robolectric on real media: clips are made with the machine's
 * ffmpeg, and results are measured with ffmpeg and ffprobe. The tests follow the video's path from
 * a gallery pick in the recorder, through the trimmer, the song mix and the filters, to the
 * preview. Each test checks the intent handed to the next screen and the file it names. setUp
 * makes WorkManager run work on the calling thread, and idle sleeps and drains the main looper so
 * that background results are in place before the assertions.
 */
package com.drararia.drararia.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.core.common.filters.FilterType;
import app.trimmer.TrimmerView;
import app.ui.listeners2.SliderFragment;

import com.drararia.drararia.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.slider.Slider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** WorkManager runs each work at once. */
    @Before
    public void setUp() {
        // Runnable::run as both executors runs each work on the thread that enqueues it, so the
        // work is done by the time the enqueue returns.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the instance that WorkManager hands out, so the app's own
        // WorkManager calls use this configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** A clip of the given length, a colour test picture with a tone, in the cache. */
    private File clip(String name, int seconds) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // testsrc2 gives a moving colour picture and sine gives a tone, both cut to the given
        // number of seconds. The exit code of 0 is asserted so that a missing or failing ffmpeg
        // stops the test here.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=64x112:rate=30",
                "-f", "lavfi", "-i", "sine", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", file.getPath()).start().waitFor());
        return file;
    }

    /** What ffmpeg or ffprobe prints (both streams). */
    static String run(String... command) throws Exception {
        // Merging stderr into stdout matters because ffmpeg writes reports such as volumedetect's
        // to stderr.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                output.append(line).append('\n');
            }
        }
        // All output is read before waitFor, so a full pipe cannot block the process.
        process.waitFor();
        return output.toString();
    }

    static double number(String text, String name) {
        // The pattern takes the first number after the name and a colon or equals sign. For
        // example, "max_volume: -20.5 dB" gives -20.5 and "duration=2.000000" gives 2.0.
        Matcher matcher = Pattern.compile(name + "[:=] ?(-?[0-9.]+)").matcher(text);
        // If nothing matches, the whole output becomes the failure message, so ffmpeg's errors
        // show in the report.
        assertTrue(text, matcher.find());
        return Double.parseDouble(matcher.group(1));
    }

    /** The loudest sample between two times, in dB. */
    static double loudest(String path, double from, double to) throws Exception {
        // atrim keeps only the from-to seconds, volumedetect measures them, and output goes to the
        // null muxer, so only the printed report is used.
        return number(run("ffmpeg", "-i", path, "-af", "atrim=" + from + ":" + to + ",volumedetect", "-f", "null", "-"), "max_volume");
    }

    /** How coloured the picture is on average (0 = grey). */
    static double saturation(String path) throws Exception {
        // The movie source opens the file inside ffprobe, select=eq(n,0) keeps only the first
        // frame, and that frame's SATAVG tag is read. The backslash stops the comma from splitting
        // the filter chain.
        return number(run("ffprobe", "-v", "error", "-f", "lavfi", "movie=" + path + ",signalstats,select=eq(n\\,0)",
                "-show_entries", "frame_tags=lavfi.signalstats.SATAVG", "-of", "default=nw=1"), "SATAVG");
    }

    /**
     * Five rounds of sleeping and draining the main looper let work posted back from other threads
     * run, including work posted by that work. With a wait of 0, it only drains five times.
     */
    static void idle(long wait) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(wait);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Down, move and up share the same y, and the x values are in the view's own coordinates.
     */
    private static void drag(View view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void aVideoPickedFromTheGalleryGoesCopiedToTheTrimmerWithTheSong() throws Exception {
        // The audio extra goes in as a Uri, but the trimmer receives it as a plain path string.
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class,
                new Intent().putExtra("audio", Uri.fromFile(new File("/sdcard/song.m4a")))).setup().get();
        recorder.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // The picked file holds three arbitrary bytes rather than a video, so the byte-for-byte
        // check shows a plain copy.
        File picked = File.createTempFile("picked", ".mov");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        // Hands the pick's answer straight to the recorder, as the gallery would.
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle(0);
        Intent next = shadowOf(recorder).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), next.getComponent().getClassName());
        File copy = new File(next.getStringExtra("video"));
        // The copy lands directly in the recorder's cache folder with an .mp4 name, even though
        // the pick was a .mov.
        assertEquals(recorder.getCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".mp4"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
        assertEquals("/sdcard/song.m4a", next.getStringExtra("audio"));
    }

    @Test
    public void trimmingASixSecondClipToTwoToFourGivesTwoSeconds() throws Exception {
        File video = clip("six.mp4", 6);
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class,
                new Intent().putExtra("video", video.getPath()).putExtra("song_id", 7)).setup().get();
        // The label is in m:ss, so six seconds reads 0:06.
        assertEquals("0:06", ((TextView) trimmer.findViewById(R.id.video_duration)).getText().toString());
        TrimmerView range = trimmer.trimmerView;
        // With the range laid out 600 px wide over six seconds, the drags to 200 and 400 px land
        // on a third and two thirds of the clip: 2000 and 4000 ms.
        range.layout(0, 0, 600, 56);
        drag(range, 0, 200);
        drag(range, 600, 400);
        assertEquals(2000, trimmer.startPosition);
        assertEquals(4000, trimmer.endPosition);
        assertEquals("0:02", ((TextView) trimmer.findViewById(R.id.video_duration)).getText().toString());

        // After Next, the cut clip goes on with the song id, the trimmer finishes, and its input
        // file is deleted.
        trimmer.findViewById(R.id.header_next).performClick();
        idle(0);
        Intent next = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(AdjustAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("song_id", 0));
        // ffprobe's duration of the cut file must be 2 s within 0.1 s, which allows for frame and
        // packet boundaries.
        assertEquals(2.0, number(run("ffprobe", "-v", "error", "-show_entries", "format=duration", next.getStringExtra("video")),
                "duration"), 0.1);
        assertTrue(trimmer.isFinishing());
        assertFalse(video.exists());
    }

    @Test
    public void leavingTheTrimmerPausesItsPreviewUntilTheUserIsBack() throws Exception {
        ActivityController<TrimmerActivity> controller = Robolectric.buildActivity(TrimmerActivity.class,
                new Intent().putExtra("video", clip("left.mp4", 2).getPath())).setup();
        // Pausing must stop playback and take the progress callback off the handler, and resuming
        // must restore both.
        TrimmerActivity trimmer = controller.pause().get();
        assertFalse(trimmer.player.getPlayWhenReady());
        assertFalse(trimmer.handler.hasCallbacks(trimmer.progressUpdater));
        controller.resume();
        assertTrue(trimmer.player.getPlayWhenReady());
        assertTrue(trimmer.handler.hasCallbacks(trimmer.progressUpdater));
    }

    /** A rotation recreates the trimmer and the filter screen on the same video, which stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRotationKeepsTheVideoOfTheTrimmerAndTheFilters() throws Exception {
        File video = clip("turned.mp4", 2);
        // recreate() destroys the trimmer and creates a new one. The clip must survive that
        // destroy, unlike the deletion that follows Next.
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class,
                new Intent().putExtra("video", video.getPath())).setup().recreate().get();
        assertTrue(video.exists());
        assertEquals("0:02", ((TextView) trimmer.findViewById(R.id.video_duration)).getText().toString());
        // The filter screen must likewise keep the clip across its recreate.
        Robolectric.buildActivity(FilterActivity.class, new Intent().putExtra("video", video.getPath())).setup().recreate();
        assertTrue(video.exists());
    }

    /** The range keeps at least a second and at most the longest clip a minute. */
    @Test
    public void theRangeKeepsASecondAndAtMostAMinute() {
        // The listener writes into range, so the array holds the last reported start and end.
        int[] range = new int[2];
        TrimmerView view = new TrimmerView(context, (start, end) -> {
            range[0] = start;
            range[1] = end;
        });
        view.update(0, 90000, 0, 60000);
        // At 900 px for 90000 ms, each pixel is 100 ms.
        view.layout(0, 0, 900, 56);
        // The start handle dragged to 890 px (89000 ms) is held a second before the end, which is
        // still at 60000, giving 59000 to 60000.
        drag(view, 0, 890);
        assertEquals(59000, range[0]);
        assertEquals(60000, range[1]);
        // Touching the right edge moves the end handle to 900 px, which is 90000 ms.
        drag(view, 900, 900);
        // The start handle, now at 590 px, is dragged to 100 px (10000 ms) but stops at 30000, one
        // minute before the end at 90000.
        drag(view, 590, 100);
        assertEquals(30000, range[0]);
        assertEquals(90000, range[1]);
    }

    @Test
    public void theSongsDelayAndVolumeChangeTheClipsSound() throws Exception {
        File video = clip("trimmed.mp4", 3);
        File song = new File(context.getCacheDir(), "song.m4a");
        Files.copy(Paths.get("stubs/server/media/song.m4a"), song.toPath());
        // The song's own peak in its first second is the baseline for the later decibel check.
        double songLoudest = loudest(song.getPath(), 0, 1);
        AdjustAudioActivity adjust = Robolectric.buildActivity(AdjustAudioActivity.class, new Intent()
                .putExtra("video", video.getPath()).putExtra("song", song.getPath()).putExtra("song_id", 7)).setup().get();
        SliderFragment sliders = (SliderFragment) adjust.getSupportFragmentManager().findFragmentById(R.id.sliders);
        ((Slider) sliders.requireView().findViewById(R.id.slider_volume)).setValue(50);
        // The delay is set through the sliders fragment's view model, and the volume through its
        // slider; both must reach the activity's model.
        sliders.viewModel.primaryValue.setValue(3500f);
        assertEquals(3500f, adjust.model.audioDelay.getValue(), 0);
        assertEquals(50f, adjust.model.audioVolume.getValue(), 0);
        // The song player's volume is the slider percentage over 100, so 50 gives 0.5.
        assertEquals(0.5f, shadowOf(adjust.audioPlayer).getLeftVolume(), 0);

        adjust.findViewById(R.id.export).performClick();
        idle(0);
        Intent next = shadowOf(adjust).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        String result = next.getStringExtra("video");
        // the song now starts a second in, six decibels quieter
        assertTrue(loudest(result, 0, 0.9) < -60);
        // Half volume is 20·log10(0.5), about -6 dB, so the peak between seconds one and two must
        // be the song's own peak less 6, within 1.5 dB.
        assertEquals(songLoudest - 6, loudest(result, 1, 2), 1.5);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMonochromeFilterMakesTheClipGrey() throws Exception {
        File video = clip("colour.mp4", 2);
        // Checking that the test picture is well coloured first makes the grey result below
        // meaningful.
        assertTrue(saturation(video.getPath()) > 20);
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("video", video.getPath()).putExtra("song_id", 7)).setup().get();
        RecyclerView list = filters.findViewById(R.id.filter_list);
        // A width of 20000 px lays out every filter item, so the holder at MONOCHROME's ordinal
        // exists. The bare 300 height spec has no mode bits, so it is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), 300);
        list.layout(0, 0, 20000, 300);
        list.findViewHolderForAdapterPosition(FilterType.MONOCHROME.ordinal()).itemView.performClick();
        assertEquals(FilterType.MONOCHROME, filters.filterModel.selectedFilter);
        assertTrue(filters.playerView.filter instanceof j.k.a.a.i.i_2);

        filters.findViewById(R.id.toolbar_button_right).performClick();
        Intent next = null;
        // Export runs off the main thread, so up to 100 rounds of idle(20), at least ten seconds
        // of sleep, wait for the next screen to start.
        for (int wait = 0; wait < 100 && next == null; wait++) {
            idle(20);
            next = shadowOf(filters).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("com.drararia.drararia.activities.UploadActivity", next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("song_id", 0));
        // An average saturation of 0 within 1 means the exported first frame is grey.
        assertEquals(0, saturation(next.getStringExtra("video")), 1);
    }

    @Test
    public void thePreviewPlaysTheClip() throws Exception {
        File video = clip("result.mp4", 1);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("video", video.getPath())).setup().get();
        // The player view must show the activity's own player, whose item is the clip's file Uri
        // and which is set to play once ready.
        assertSame(preview.player, ((PlayerView) preview.findViewById(R.id.player_view)).getPlayer());
        assertEquals(Uri.fromFile(video), preview.player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(preview.player.getPlayWhenReady());
        preview.findViewById(R.id.close).performClick();
        assertTrue(preview.isFinishing());
    }
}
