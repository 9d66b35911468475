// Stand-in for CameraView (a camera is a device): a plain view that, while "recording", counts the
// time and on stop writes a clip of that length (a test pattern with a tone, made by ffmpeg) to the
// file it was asked for. Flash, facing and filter are kept; the minified names are the app's.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraView extends FrameLayout {

    /** The camera engine (mCameraEngine). */
    public final Engine v = new Engine();
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;
    private Filter filter = Filters.NONE.newInstance();
    private File videoFile;
    private long videoStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** isTakingVideo() */
    public boolean f() {
        return videoFile != null;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Facing getFacing() {
        return facing;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void takeVideoSnapshot(File file) {
        videoFile = file;
        videoStart = SystemClock.uptimeMillis();
        for (CameraListener listener : listeners) {
            listener.onVideoRecordingStart();
        }
    }

    public void stopVideo() {
        File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        String seconds = String.format(Locale.ROOT, "%.3f", Math.max(100, SystemClock.uptimeMillis() - videoStart) / 1000.0);
        FFmpeg.execute(new String[]{"-f", "lavfi", "-i", "testsrc2=size=320x568:rate=30", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", seconds, "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", file.getAbsolutePath()});
        handler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onVideoRecordingEnd();
                listener.onVideoTaken(new VideoResult(file));
            }
        });
    }

    /** The camera engine: a snapshot is answered at once. */
    public class Engine {
        /** takePictureSnapshot(stub) */
        public void T0(j.e0.b.q_2.a stub) {
            handler.post(() -> {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(new PictureResult());
                }
            });
        }
    }
}
