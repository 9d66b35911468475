package com.drararia.drararia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's media player plays only the files it is told of: this shadow, the host's for every run
 * (robolectric.properties), tells it a file's real duration, read with the machine's ffprobe, where Robolectric
 * has no media info for it (addMediaInfo).
 */
@Implements(MediaPlayer.class)
public class FfprobeMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        know(DataSource.toDataSource(path), path);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        know(DataSource.toDataSource(context, uri, headers, cookies), uri.getPath());
        super.setDataSource(context, uri, headers, cookies);
    }

    private static void know(DataSource source, String path) {
        if (getMediaInfo(source) != null || path == null) return;
        String duration = FfprobeMetadataRetriever.probe(path, "format=duration");
        if (duration != null) addMediaInfo(source, new MediaInfo((int) Math.round(Double.parseDouble(duration) * 1000), 0));
    }
}
