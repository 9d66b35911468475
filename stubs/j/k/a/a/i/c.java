// Stand-in for GPUVideo-android's GlFilter (not served): draws nothing itself; ffmpeg() names the ffmpeg video filter
// that does the same to a file, which the composer stand-in (j.k.b.e.g_2) hands on. This base one changes nothing.
package j.k.a.a.i;

public class c {
    public String ffmpeg() {
        return "null";
    }
}
