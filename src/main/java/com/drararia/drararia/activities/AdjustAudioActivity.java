/*
 * Previews a trimmed clip, muted, under a separate sound track whose delay and volume the user
 * sets, and exports the mix. onCreate reads the paths from the intent, falls back to a cache copy
 * of the clip as the sound, and feeds slider events into the AudioModel live data. Those events
 * arrive over EventBus only between onStart and onStop. replay and pausePlayback share the
 * main-thread handler: replay queues the video start and a possibly delayed sound start, and
 * pausePlayback cancels any still pending.
 */
package com.drararia.drararia.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.events.SliderChangedEvent;
import app.ui.listeners.AudioReplayRunnable;
import app.ui.listeners.AudioSeekObserver;
import app.ui.listeners.VideoPlayerStartRunnable;
import app.ui.listeners.AudioPlayerStartRunnable;
import app.ui.listeners.AudioVolumeObserver;
import app.ui.listeners.MergeAudioExportClickListener;
import app.ui.listeners.VolumeChangeObserver;
import app.ui.listeners.VolumeObserver;
import app.ui.listeners2.SliderFragment;
import app.utils.MediaFiles;

import com.drararia.drararia.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Plays the trimmed clip ("video") with the song ("song") under it, each sound at the delay and volume its
 * sliders set; export mixes them onto the clip. Without a song the clip's own sound is the one adjusted.
 */
public class AdjustAudioActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 60609;

    /** Delays in ms, 2500 being in step with the video; volumes in percent. */
    public static class AudioModel extends ViewModel {
        /**
         * Held in a ViewModel so slider positions outlive a rotation: onCreate runs again, but
         * these values stay.
         */
        public final MutableLiveData<Float> audioDelay = new MutableLiveData<>(2500f);
        public final MutableLiveData<Float> audioVolume = new MutableLiveData<>(100f);
        public final MutableLiveData<Float> secondAudioDelay = new MutableLiveData<>(2500f);
        public final MutableLiveData<Float> secondAudioVolume = new MutableLiveData<>(100f);
    }

    public static class State {
        /**
         * Set true by replay and false in onPause.
         */
        public boolean playing;
    }

    public String videoPath;
    public String audioPath;
    public String secondAudioPath;
    public int songId;
    public AudioModel model;
    public final State state = new State();
    /**
     * Bound to the main looper, so every start that replay posts runs on the UI thread, where the
     * players are used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public VideoView videoPlayer;
    /** The song. */
    public MediaPlayer audioPlayer;
    /** The second sound's player and path: this screen is given none. */
    public MediaPlayer secondAudioPlayer;
    public final Runnable replayRunnable = new AudioReplayRunnable(this);
    private final Runnable startVideo = new VideoPlayerStartRunnable(this);
    private final Runnable startAudio = new AudioPlayerStartRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_audio);
        model = new ViewModelProvider(this).get(AudioModel.class);
        videoPath = getIntent().getStringExtra("video");
        audioPath = getIntent().getStringExtra("song");
        songId = getIntent().getIntExtra("song_id", 0);
        // With no song, the clip is copied into a fresh cache file and that copy plays as the
        // sound, so the sliders act on the clip's own audio.
        if (TextUtils.isEmpty(audioPath)) {
            File sound = MediaFiles.createFile(getCacheDir(), ".mp4");
            try {
                Files.copy(new File(videoPath).toPath(), sound.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // A failed copy ends onCreate with an unchecked exception, because there would be
                // no sound to play.
                throw new UncheckedIOException(e);
            }
            audioPath = sound.getAbsolutePath();
        }
        videoPlayer = findViewById(R.id.video);
        videoPlayer.setVideoPath(videoPath);
        // The clip is muted once prepared, so the only sound heard is audioPlayer's, which carries
        // the chosen delay and volume.
        videoPlayer.setOnPreparedListener(player -> player.setVolume(0, 0));
        audioPlayer = MediaPlayer.create(this, Uri.fromFile(new File(audioPath)));
        // After recreation the fragment manager restores the slider fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            SliderFragment sliders = new SliderFragment();
            Bundle arguments = new Bundle();
            // This id comes back as targetId in each SliderChangedEvent, which onSliderChanged
            // checks.
            arguments.putInt("target", R.id.sliders);
            sliders.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.sliders, sliders).commit();
        }
        model.audioDelay.observe(this, new AudioSeekObserver(this));
        model.audioVolume.observe(this, new AudioVolumeObserver(this));
        findViewById(R.id.close).setOnClickListener(view -> finish());
        findViewById(R.id.export).setOnClickListener(new MergeAudioExportClickListener(this));
    }

    /** The song's delay and volume sliders moved. */
    @Subscribe
    public void onSliderChanged(SliderChangedEvent event) {
        // Sliders aimed at another target are ignored; secondaryValue is the delay and value the
        // volume.
        if (event.targetId == R.id.sliders) {
            model.audioDelay.setValue(event.secondaryValue);
            model.audioVolume.setValue(event.value);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means slider events reach this screen only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts the preview from the clip's start.
        replay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback();
        state.playing = false;
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any replay still queued, so it cannot run against the player released next.
        handler.removeCallbacks(replayRunnable);
        audioPlayer.release();
    }

    /** Stops the preview where it is, and any start still waiting. */
    public void pausePlayback() {
        // Cancelling queued starts matters when the song was set to wait: otherwise an earlier
        // replay's song could begin after a pause or over a newer replay.
        handler.removeCallbacks(startVideo);
        handler.removeCallbacks(startAudio);
        videoPlayer.pause();
        audioPlayer.pause();
    }

    /** Plays the clip from its start with the song at its delay: a late song waits, an early one starts part way in. */
    public void replay() {
        pausePlayback();
        state.playing = true;
        videoPlayer.seekTo(0);
        handler.post(startVideo);
        // A delay of 3000 gives a shift of 500, so the song seeks to 0 and starts 500 ms later. A
        // delay of 2000 gives -500, so the song seeks to 500 ms and starts at once.
        int shift = Math.round(model.audioDelay.getValue()) - 2500;
        audioPlayer.seekTo(Math.max(0, -shift));
        handler.postDelayed(startAudio, Math.max(0, shift));
    }

    /** Sets each sound's player to its volume. */
    public void applyVolume() {
        // Calls the observers directly with the stored values, so volumes are reapplied without
        // any slider moving.
        new VolumeChangeObserver(this).onChanged(model.audioVolume.getValue());
        new VolumeObserver(this).onChanged(model.secondAudioVolume.getValue());
    }
}
