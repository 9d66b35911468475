package com.drararia.drararia;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Robolectric has no media decoder: this shadow, the host's for every run (robolectric.properties), reads a
 * video's width, height and duration with the machine's ffprobe where Robolectric's own entries (addMetadata) and
 * frames (addFrame) have none.
 */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        this.path = path;
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        this.path = uri.getPath();
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        String entry = key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "stream=width"
                : key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "stream=height"
                : key == MediaMetadataRetriever.METADATA_KEY_DURATION ? "format=duration" : null;
        String known = super.extractMetadata(key);
        if (known != null || entry == null || path == null) return known;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", entry, "-of", "csv=p=0", path).start();
            String value = new String(process.getInputStream().readAllBytes()).trim();
            process.waitFor();
            if (value.isEmpty()) return null;
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION
                    ? String.valueOf(Math.round(Double.parseDouble(value) * 1000)) : value;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
