package com.drararia.drararia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Robolectric has no media decoder: this shadow, the host's for every run (robolectric.properties), reads a
 * video's width, height and duration with the machine's ffprobe, and a frame with its ffmpeg, where Robolectric's
 * own entries (addMetadata) and frames (addFrame) have none.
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
        String value = probe(path, entry);
        return value == null || key != MediaMetadataRetriever.METADATA_KEY_DURATION
                ? value : String.valueOf(Math.round(Double.parseDouble(value) * 1000));
    }

    /** As a device's decoder: the frame showing at the time, or the last frame of a shorter video. */
    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap known = super.getFrameAtTime(timeUs, option);
        if (known != null || path == null) return known;
        try {
            File frame = File.createTempFile("frame", ".png");
            try {
                // the frames up to the time, each written over the one before
                Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", path,
                        "-vf", "trim=end=" + (timeUs + 1000) + "us", "-update", "1", frame.getPath()).start();
                process.waitFor();
                return frame.length() == 0 ? null : BitmapFactory.decodeFile(frame.getPath());
            } finally {
                frame.delete();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** What ffprobe reads of the file's first video stream or format ("stream=width", "format=duration"), or null. */
    static String probe(String path, String entry) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", entry, "-of", "csv=p=0", path).start();
            String value = new String(process.getInputStream().readAllBytes()).trim();
            process.waitFor();
            return value.isEmpty() ? null : value;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
