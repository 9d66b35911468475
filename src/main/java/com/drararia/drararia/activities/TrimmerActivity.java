/*
 * Previews a picked video in a looping player and lets the user choose the part to keep with a
 * TrimmerView. The video path, audio path and song id arrive as Intent extras. onCreate builds the
 * player, measures the video and sets the first range to the whole video, capped by
 * Constants.maxDuration. Each time the view reports new bounds through onRangeChanged,
 * preparePlayer builds the media source for that range and hands it to the player, while a
 * main-thread Runnable passes the playback position to the view every 100 ms. openNextScreen sends
 * the trimmed file to the filter or upload screen, and onDestroy releases the player and deletes
 * the input video.
 */
package com.drararia.drararia.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drararia.drararia.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;


import app.Constants;
import app.trimmer.RangeSelector;
import app.trimmer.TrimmerView;
import app.common.TimeFormatter;
import app.ui.listeners.FinishTrimmerClickListener;
import app.ui.listeners.TrimClickListener;
import j.u.b.b.e1.e;
import j.u.b.b.e1.g_2;
import j.u.b.b.f1.f_2;
import j.u.b.b.i1.o_2;
import j.u.b.b.i1.z;
import j.u.b.b.m1.p_2;
import j.u.b.b.m1.v;
import j.u.b.b.w0;
import j.u.b.b.x;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class TrimmerActivity extends AppCompatActivity implements j.u.b.b.a1.c, RangeSelector.Listener {
    /**
     * Set to null in onDestroy after release; progressUpdater checks for that null.
     */
    public w0 player;

    public TrimmerView trimmerView;

    public String audioPath;
    public String videoPath;

    public int songId;
    public int durationMs = 0;

    /**
     * Runs on the main looper, so progressUpdater reads the player and updates views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself every 100 ms whether or not the video is playing; only removeCallbacks on the
     * handler stops it.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                long time = player.getCurrentPosition();
                // Adds startPosition to the player's position before passing it with the range,
                // e.g. 1500 ms into playback with startPosition 4000 gives 5500.
                trimmerView.update((int) time + startPosition, durationMs, startPosition, endPosition);
            }

            handler.postDelayed(progressUpdater, 100);
        }
    };

    /**
     * Range bounds in milliseconds on the input video's timeline, replaced by the view's values in
     * onRangeChanged.
     */
    public int endPosition = 0;
    public int startPosition = 0;

    /** Whether the preview was playing when the screen was left, so that it plays again on return. */
    public boolean playWhenResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);

        ImageButton closeBtn = findViewById(R.id.header_back);
        closeBtn.setImageResource(R.drawable.ic_clear);
        closeBtn.setOnClickListener(new FinishTrimmerClickListener(this));

        ((TextView) findViewById(R.id.header_text)).setText(R.string.drag_to_trim);

        ImageButton nextBtn = findViewById(R.id.header_next);
        nextBtn.setImageResource(R.drawable.ic_check);
        nextBtn.setOnClickListener(new TrimClickListener(this));

        audioPath = getIntent().getStringExtra("audio");
        songId = getIntent().getIntExtra("song_id", 0);
        videoPath = getIntent().getStringExtra("video");

        j.u.b.b.z renderersFactory = new j.u.b.b.z(this);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        x loadControl = new x(
                new p_2(true, 65536, 0),
                15000,
                50000,
                50000,
                2500,
                5000,
                -1,
                true,
                0,
                false
        );

        j.u.b.b.m1.q_2 bandwidthMeter = j.u.b.b.m1.q_2.i(this);

        // onCreate runs on the main thread, so in practice this is the main looper; the fallback
        // covers a thread that has no looper.
        Looper looper = (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        j.u.b.b.n1.f_2 clock = j.u.b.b.n1.f_2.a;
        j.u.b.b.a1.a analyticsCollector = new j.u.b.b.a1.a(clock);

        // Build the player.
        player = new w0(this, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);
        player.S();

        // Receive the player's analytics events
        player.m.a.add(this);

        // Repeating lets the chosen range loop while the user adjusts it.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);

        Uri videoUri = Uri.parse(videoPath);
        // Length of the input video in milliseconds
        durationMs = (int) com.facebook.internal.f0.AppHelpers.videoDuration(this, videoUri);
        startPosition = 0;
        // The end is the video's length or the maximum length, whichever is shorter, e.g. a 90000
        // ms video with a 60000 ms cap gives a range of 0 to 60000.
        endPosition = Math.min(durationMs, (int) Constants.maxDuration);
        trimmerView = new TrimmerView(this, this);
        trimmerView.update(0, durationMs, 0, endPosition);
        LinearLayout trimmerLayout = findViewById(R.id.trimmer_layout);
        trimmerLayout.addView(trimmerView);

        // Must follow the range setup above, because preparePlayer reads startPosition and
        // endPosition.
        preparePlayer();
    }

    public final void preparePlayer() {
        String userAgent = getString(R.string.video_user_agent);
        j.u.b.b.m1.s_2 dataSourceFactory =  new j.u.b.b.m1.s_2(this, userAgent);

        Uri videoUri = Uri.fromFile(new File(videoPath));

        f_2 extractorsFactory = new f_2();
        e<g_2> drmSessionManager = e.a;
        v errorPolicy = new v();
        z videoSource = new z(videoUri, dataSourceFactory, extractorsFactory, drmSessionManager, errorPolicy, null, 1048576, null);

        // TimeUnit turns the millisecond bounds into microseconds, e.g. 2500 ms becomes 2500000.
        o_2 clippedSource = new o_2(videoSource, TimeUnit.MILLISECONDS.toMicros(startPosition), TimeUnit.MILLISECONDS.toMicros(endPosition));

        // Play-when-ready is turned on each time, so a new range plays once ready even if playback
        // had been paused.
        player.setPlayWhenReady(true);
        player.J(clippedSource, true, true);

        // Removing before posting keeps one update chain rather than stacking one per call; the
        // label below then shows the range length, e.g. 4000 to 19000 gives 15000 ms.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
        ((TextView) findViewById(R.id.video_duration)).setText(TimeFormatter.format(endPosition - startPosition));
    }

    /** The user let go of a handle: only the chosen range plays from now on. */
    @Override
    public void onRangeChanged(int start, int end) {
        startPosition = start;
        endPosition = end;
        preparePlayer();
    }

    public final void openNextScreen(File trimmedFile) {
        Intent intent;
        // The filter step is skipped when the filter_enabled boolean resource is false.
        if (getResources().getBoolean(R.bool.filter_enabled)) {
            intent = new Intent(this, FilterActivity.class);
        } else {
            intent = new Intent(this, UploadActivity.class);
        }
        intent.putExtra("video", trimmedFile.getAbsolutePath());
        intent.putExtra("song_id", songId);
        startActivity(intent);
        // Finishing leads to onDestroy, which deletes the input video at videoPath, so the next
        // screen must work from trimmedFile.
        finish();
    }

    /** Leaving the screen pauses the preview and its progress updates. */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(progressUpdater);
        playWhenResumed = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playWhenResumed) {
            player.setPlayWhenReady(true);
        }
        // Removed first so that resuming after preparePlayer has already posted does not leave two
        // update chains running.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(progressUpdater);

        player.setPlayWhenReady(false);
        // stop is called only while the video is playing, but release runs in every case, and the
        // field is then cleared so no later code uses the released player.
        if (player.isPlaying()) {
            player.stop(true);
        }
        player.release();
        player = null;

        // The input video is deleted on every destroy but a recreation (a rotation), including
        // closing without trimming; a failed delete is only logged.
        File videoFile = new File(videoPath);
        if (!isChangingConfigurations() && !videoFile.delete()) {
            Log.w("TrimmerActivity", "Could not delete input video: " + videoFile);
        }
    }

}
