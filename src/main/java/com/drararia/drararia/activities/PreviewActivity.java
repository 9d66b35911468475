/*
 * Plays a local video file, whose path comes in the "video" extra, in an endless loop with
 * ExoPlayer until the close button finishes the activity. The player is released when the activity
 * is destroyed.
 */
package com.drararia.drararia.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drararia.drararia.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

/**
 * Plays the clip about to be uploaded ("video"), over and over, until the user goes back.
 */
public class PreviewActivity extends AppCompatActivity {

    public SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        player = new SimpleExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // The extra is a file path, not a URI, so it is wrapped with Uri.fromFile; a missing extra
        // makes new File throw.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(getIntent().getStringExtra("video")))));
        player.prepare();
        player.setPlayWhenReady(true);
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        findViewById(R.id.close).setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the player's decoders and resources; the player cannot be used after this.
        player.release();
    }
}
