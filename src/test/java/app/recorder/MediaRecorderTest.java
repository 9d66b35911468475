/*
 * Runs MediaRecorder inside a MixRecorder against a fake player that logs each seek, play, pause
 * and resume. The first test walks through a start, a refused second start, a stop, a refused
 * second stop, a finish with no parts and a finish with one, checking return codes, state, the
 * player log and the callbacks. The second fails the first part and checks that the player goes
 * back to 0.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.recorder.supply.RecordCallback;

import app.recorder.mix.MixRecorder;
import app.video.editor.ClipInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A mixed recording through MediaRecorder's states: start, a refused second start, stop, and the
 * stitching of the parts.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRecorderTest {

    /** The clip played along, which the recorder seeks, plays and pauses. */
    static class Player implements AliyunIEditor {
        /**
         * Player calls in order, compared exactly by the tests.
         */
        final List<String> calls = new ArrayList<>();
        long streamPosition;

        public long getCurrentPlayPosition() { return streamPosition; }
        public long getCurrentStreamPosition() { return streamPosition; }
        /**
         * seek also moves streamPosition, which both position getters return.
         */
        public int seek(long position) { calls.add("seek " + position); streamPosition = position; return 0; }
        public boolean isPaused() { return false; }
        public int play() { calls.add("play"); return 0; }
        public int pause() { calls.add("pause"); return 0; }
        public int resume() { calls.add("resume"); return 0; }
    }

    @Test
    public void recordsAPartAlongTheClipAndStitchesIt() {
        MixRecorder mix = new MixRecorder(RuntimeEnvironment.getApplication());
        Player player = new Player();
        mix.editor = player;
        // The pushed 4000 is where the recorder seeks the player on start, as the first logged
        // call shows.
        mix.streamPositions.push(4000L);
        MediaRecorder recorder = mix.recorder.mediaRecorder;
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        recorder.outputDir = dir + "/clip.mp4";
        List<Long> clock = new ArrayList<>();
        // The listener collects each reported time; one entry is expected after the start.
        recorder.timeListener = (RecorderInstance.RecordTimeListener) clock::add;
        List<String> reported = new ArrayList<>();
        // A dynamic proxy records every RecordCallback call as method name plus argument list.
        recorder.callback = (RecordCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RecordCallback.class},
                (proxy, method, args) -> {
                    reported.add(method.getName() + Arrays.toString(args));
                    return null;
                });

        assertEquals(0, recorder.startRecording());
        assertEquals(1001, recorder.state);
        // The output file name is outputDir with _ and digits inserted before .mp4.
        assertTrue(recorder.outputFile.matches(dir + "/clip_\\d+\\.mp4"));
        // The start sets a GOP size of 125 in the underlying recorder's params.
        assertEquals(Integer.valueOf(125), recorder.recorder.params.get("VideoGopSizeKey"));
        assertEquals(Arrays.asList("seek 4000", "play"), player.calls);
        assertEquals(1, clock.size());

        // A second start while recording returns -20008005 and reports the same code through
        // onError.
        assertEquals(-20008005, recorder.startRecording());
        assertEquals(0, recorder.stopRecording());
        assertEquals(1002, recorder.state);
        // Stopping again returns -4; the pause at index 2 came from the first stop.
        assertEquals(-4, recorder.stopRecording());
        assertEquals("pause", player.calls.get(2));

        // With no part in the background music, finishing returns 1073754177 and reports nothing;
        // after the output is added as a part it returns 0, and onFinish gets outputDir itself,
        // not the numbered file.
        assertEquals(1073754177, recorder.finishRecording());
        recorder.backgroundMusic.parts.add(new BackgroundMusic.Part(recorder.outputFile));
        assertEquals(0, recorder.finishRecording());
        assertEquals(Arrays.asList("onError[-20008005]", "onFinish[" + dir + "/clip.mp4]"), reported);
    }

    /** A first part, started without audio or a time listener, fails: the clip goes back to its start. */
    @Test
    public void aFailedFirstPartTakesTheClipBackToItsStart() {
        MixRecorder mix = new MixRecorder(RuntimeEnvironment.getApplication());
        Player player = new Player();
        mix.editor = player;
        // A 3000 clip duration and no pushed stream position: the start plays without a seek.
        mix.clipInfo = new ClipInfo();
        mix.clipInfo.duration = 3000;
        MediaRecorder recorder = mix.recorder.mediaRecorder;
        recorder.outputDir = RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/clip.mp4";

        assertEquals(0, recorder.startRecording());
        // Reporting the first part as failed seeks the player back to 0.
        mix.innerCallback.onComplete(false, 0);
        assertEquals(Arrays.asList("play", "seek 0"), player.calls);
    }
}
