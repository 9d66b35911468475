// Stand-in for the Aliyun short-video SDK: NativeRecorder, the native camera recorder and preview renderer.
// A plain stand-in: it hands out a handle and view ids and accepts every call; it records and renders nothing.
package com.aliyun.record;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class NativeRecorder {
    /** What the native side reports back. */
    public interface a {
    }

    private static long lastHandle;
    private static int lastViewId;

    /** The native handle; 0 once released. */
    public long a = ++lastHandle;
    public final Map<String, Integer> params = new HashMap<>();

    public void a(String key, int value) {
        params.put(key, value);
    }

    public void setDisplay(Surface surface) {
    }

    public static void setCallback(long handle, a callback) {
    }

    public static int addBackgroundMusic(long handle, String path, long startTime, long endTime, long duration) {
        return 0;
    }

    public static void quietAudioStream(long handle, boolean quiet) {
    }

    public static void setVideoTempo(long handle, float tempo) {
    }

    public static void setVideoSize(long handle, int width, int height) {
    }

    public static void seekBackgroundMusic(long handle, long timeMs) {
    }

    public static int start(long handle, String outputPath) {
        return 0;
    }

    public static void stop(long handle) {
    }

    public static int stitchPart(long handle, String[] parts, int count, String outputPath) {
        return 0;
    }

    public static void release(long handle) {
    }

    public static void writeAudio(long handle, byte[] data, int length) {
    }

    public static void setDisplaySize(long handle, int width, int height) {
    }

    public static void frameAvailable(long handle, int textureId, long timestampUs) {
    }

    public static void setCaptureSurface(long handle, SurfaceTexture surface, int width, int height, int orientation) {
    }

    public static void setBeautyLevel(long handle, int level) {
    }

    public static int addGifView(long handle, String path, int flag, float anchorX, float anchorY, float x, float y,
                                 float alpha, boolean loop, long duration, int viewType) {
        return ++lastViewId;
    }

    public static void deleteView(long handle, int viewId) {
    }
}
