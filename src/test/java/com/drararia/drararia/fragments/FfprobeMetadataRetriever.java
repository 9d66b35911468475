package com.drararia.drararia.fragments;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no media decoder: this shadow reads a video's size with the machine's ffprobe. */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int key) throws Exception {
        String entry = key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "width"
                : key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "height" : null;
        return entry == null ? null : ClipPlayerTest.run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=" + entry, "-of", "csv=p=0", path).trim();
    }

    @Implementation
    protected void release() {
    }
}
