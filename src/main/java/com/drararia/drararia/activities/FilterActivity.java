/*
 * Plays a video on a loop as a preview and shows a list of filters for the user to pick from
 * before moving on. The video path and song id come from the intent. The filter adapter is given
 * one blurred 250x250 frame taken 3 seconds into the video. The player is built in onResume and
 * released in onPause, so it exists only while the screen is in the foreground, and the chosen
 * filter is kept in FilterViewModel across recreation.
 */
package com.drararia.drararia.activities;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.core.common.filters.FilterAdapter;
import app.core.common.filters.FilterType;
import app.ui.listeners.FilterActivityListener;
import app.ui.listeners.FilterCloseClickListener;
import app.ui.listeners.FilterStartClickListener;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.facebook.internal.f0.AppHelpers;
import com.drararia.drararia.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;


import j.u.b.b.m1.p_2;
import j.u.b.b.m1.q_2;
import j.u.b.b.m1.s_2;
import j.u.b.b.m1.v;
import j.u.b.b.n1.f_2;
import j.u.b.b.w0;
import j.u.b.b.z;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FilterActivity extends AppCompatActivity {
    /**
     * Path of the input file, which this screen deletes in onDestroy.
     */
    public String videoPath;
    /**
     * Set to null in onPause and rebuilt in every onResume.
     */
    public w0 player;
    /**
     * Zero when the intent has no "song_id" extra.
     */
    public int songId;
    public GPUPlayerView playerView;
    public FilterViewModel filterModel;
    public FilterAdapter filterAdapter;

    public static class FilterViewModel extends ViewModel {
        /**
         * Kept across recreation by ViewModelProvider; starts at NONE.
         */
        public FilterType selectedFilter = FilterType.NONE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        filterModel = new ViewModelProvider(this).get(FilterViewModel.class);
        songId = getIntent().getIntExtra("song_id", 0);
        videoPath = getIntent().getStringExtra("video");
        ImageButton backButton = findViewById(R.id.toolbar_button_left);
        backButton.setImageResource(R.drawable.ic_close);
        backButton.setOnClickListener(new FilterCloseClickListener(this));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.toolbar_title_filters);
        ImageButton nextButton = findViewById(R.id.toolbar_button_right);
        nextButton.setImageResource(R.drawable.ic_right);
        nextButton.setOnClickListener(new FilterStartClickListener(this));

        Bitmap bitmap = AppHelpers.videoFrame(videoPath, TimeUnit.SECONDS.toMicros(3L));
        // extractThumbnail scales and centre-crops the frame to exactly 250x250. Each intermediate
        // bitmap is recycled once the next one exists, so only the blurred result is left.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 250, 250);
        bitmap.recycle();
        Bitmap blurredBitmap = AppHelpers.blurred(thumbnail, 25);
        thumbnail.recycle();

        filterAdapter = new FilterAdapter(this, blurredBitmap);
        filterAdapter.onItemClicked = new FilterActivityListener(this);
        RecyclerView filterList = findViewById(R.id.filter_list);
        filterList.setAdapter(filterAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the view is paused and the player released and cleared, so every
        // resume builds a new player.
        playerView.onPause();
        player.stop(false);
        player.release();
        player = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // build the player and its media source
        z renderersFactory = new z(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        j.u.b.b.x loadControl = new j.u.b.b.x(new p_2(true, 65536, 0), 15000, 50000, 50000, 2500, 5000, -1, true, 0, false);
        q_2 bandwidthMeter = q_2.i(this);
        Looper looper = Looper.myLooper();
        if (looper == null)
            looper = Looper.getMainLooper();
        f_2 clock = f_2.a;
        j.u.b.b.a1.a analyticsCollector = new j.u.b.b.a1.a(clock);
        AppHelpers.checkState(true);
        player = new w0(this, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, clock, looper);
        // repeat the whole video
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        s_2 dataSourceFactory = new s_2(
                this, getString(R.string.likee));
        j.u.b.b.f1.f_2 extractorsFactory = new j.u.b.b.f1.f_2();
        j.u.b.b.i1.z videoSource = new j.u.b.b.i1.z(
                Uri.fromFile(new File(videoPath)),
                dataSourceFactory,
                extractorsFactory,
                j.u.b.b.e1.e.a, new v(), null, 1024 * 1024, null);
        player.J(videoSource, true, true);
        // Playback starts as soon as the screen resumes.
        player.setPlayWhenReady(true);
        playerView = findViewById(R.id.preview);
        // attach the player to the view, releasing any previous one
        w0 previousPlayer = playerView.b;
        // Any player still attached to the view is released before the new one is attached.
        if (previousPlayer != null) {
            previousPlayer.release();
            playerView.b = null;
        }
        playerView.b = player;
        player.f.add(playerView);
        playerView.a.z = player;
        playerView.onResume();

    }

    /**
     * This screen owns the input file and deletes it when destroyed, but not when it is only
     * recreated (a rotation). A failed delete is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        File trim = new File(videoPath);
        if (!isChangingConfigurations() && !trim.delete())
            Log.e("FFFFFFFFFFFFFFFFFFFF", "Could not delete input video: " + trim);

    }


}
