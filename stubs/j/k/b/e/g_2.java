// Stand-in for Mp4Composer-android's Mp4Composer (not served): b() = start() runs the machine's ffmpeg, through the
// mobile-ffmpeg stand-in, on a thread of its own; c = filter (a watermark overlay, or a GPUVideo filter stand-in that
// names its ffmpeg filter), d_3 = output size, e = bitrate, g = listener, k = video codec.
package j.k.b.e;

import android.graphics.Bitmap;
import android.util.Size;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import j.k.b.f.p_2;

/**
 * Runs ffmpeg on a new thread with arguments built from the filter, size and bitrate fields;
 * unlike Mp4Composer, which reports progress throughout, this stub reports progress only once, as
 * 1, just before completion.
 */
public class g_2 {

    /** a = onCompleted, c = onProgress, b = onFailed */
    public interface c {
        void a();

        void c(double progress);

        void b(Exception e);
    }

    public final String source, destination;
    public j.k.a.a.i.c c;
    public Size d_3;
    public int e;
    public c g;
    public j.k.b.d k;

    public g_2(String source, String destination) {
        this.source = source;
        this.destination = destination;
    }

    public void b() {
        new Thread(() -> {
            try {
                List<String> arguments = new ArrayList<>(List.of("-y", "-i", source));
                String video = "[0:v]";
                if (c instanceof p_2) {
                    p_2 watermark = (p_2) c;
                    File logo = File.createTempFile("watermark", ".png");
                    try (FileOutputStream out = new FileOutputStream(logo)) {
                        watermark.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    String left = watermark.position == p_2.a.LEFT_TOP || watermark.position == p_2.a.LEFT_BOTTOM ? "0" : "W-w";
                    String top = watermark.position == p_2.a.LEFT_TOP || watermark.position == p_2.a.RIGHT_TOP ? "0" : "H-h";
                    arguments.addAll(List.of("-i", logo.getPath(), "-filter_complex", "[0:v][1:v]overlay=" + left + ":" + top + "[v]"));
                    video = "[v]";
                } else if (c != null) {
                    arguments.addAll(List.of("-filter_complex", "[0:v]" + c.ffmpeg() + "[v]"));
                    video = "[v]";
                }
                // The codec field k is ignored: video is always encoded with libx264.
                arguments.addAll(List.of("-map", video, "-map", "0:a?", "-c:a", "copy", "-c:v", "libx264", "-pix_fmt", "yuv420p"));
                if (d_3 != null && d_3.getWidth() > 0) arguments.addAll(List.of("-s", d_3.getWidth() + "x" + d_3.getHeight()));
                if (e > 0) arguments.addAll(List.of("-b:v", String.valueOf(e)));
                arguments.add(destination);
                int code = FFmpeg.execute(arguments.toArray(new String[0]));
                if (code == FFmpeg.RETURN_CODE_SUCCESS) {
                    g.c(1);
                    g.a();
                } else {
                    g.b(new IllegalStateException("ffmpeg exited with " + code));
                }
            } catch (Exception failure) {
                g.b(failure);
            }
        }).start();
    }
}
